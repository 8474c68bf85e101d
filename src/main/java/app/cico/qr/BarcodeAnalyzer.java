package app.cico.qr;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import app.location.ForwardingCallback;
import app.logarchive.LogManager;
import app.ui.common.PermissionResultHandler;
import w.t0;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Camera frame analyzer. Frames in supportedFormats are decoded synchronously from plane 0 and
 * reported as "zxing". Other frames go to ML Kit and are reported as "mlkit".
 */
public final class BarcodeAnalyzer implements androidx.camera.core.e_2.a_2 {
    private static final int BARCODE_FORMAT_QRCODE = 256;

    public final BarcodeScannerImpl scanner;

    public final ya.g_2 scannerOptions;
    public final List<Integer> supportedFormats;

    /**
     * Once closed is true, each incoming frame is closed without being decoded.
     */
    public boolean closed;
    public final String logTag;
    public final LogManager logger;
    public Function2<? super String, ? super String, Unit> resultCallback;
    public DefaultBitmapCallback failureCallback;

    public BarcodeAnalyzer(LogManager logger) {
        this.logger = logger;
        logTag = BarcodeAnalyzer.class.getSimpleName();

        // Defaults are no-op callbacks, so frames can be analyzed before a caller sets real ones.
        resultCallback = DefaultResultCallback.INSTANCE;
        failureCallback = DefaultBitmapCallback.INSTANCE;

        // The ML Kit scanner only looks for QR codes.
        pa.b_2 options = new pa.b_2(BARCODE_FORMAT_QRCODE);
        ta.b_2 component = (ta.b_2) na.g_2.c().a(ta.b_2.class);

        this.scanner = new BarcodeScannerImpl(options, (ta.e_2) component.a.f(options), (Executor) component.b.a.get(), ViewBindings.n(true != ta.a_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));

        ya.g_2 multiFormatReader = new ya.g_2();

        // The reader is set up to accept only QR_CODE.
        ArrayList formats = kotlin.collections.CollectionsKt.arrayListOf(new ya.a_2[]{ya.a_2.QR_CODE});
        multiFormatReader.c(g0.g_2.j(new Pair<>(ya.d_2.POSSIBLE_FORMATS, formats)));
        this.scannerOptions = multiFormatReader;
        supportedFormats = kotlin.collections.CollectionsKt.listOf(new Integer[]{35, 39, 40});
    }

    @Override
    public final void a(t0 imageProxy) {
        // Every frame must be closed on every path, or CameraX stops delivering new frames.
        if (closed) {
            imageProxy.close();
            return;
        }
        Log.i("zzz", "--analyze start--");
        if (supportedFormats.contains(imageProxy.getFormat())) {
            androidx.camera.core.k_2.a_2[] planes = imageProxy.l();
            // Only plane 0 is copied. rewind() makes sure the full buffer is read even if its
            // position has moved.
            ByteBuffer yPlane = ((androidx.camera.core.a_2.a_3) planes[0]).a();
            yPlane.rewind();
            byte[] data = new byte[yPlane.remaining()];
            yPlane.get(data);
            ya.i_2 src = new ya.i_2(data, imageProxy.g(), imageProxy.b(), imageProxy.g(), imageProxy.b());
            androidx.appcompat.widget.m_2 binaryBitmap = new androidx.appcompat.widget.m_2(new cb.g_2(src));
            try {
                ya.g_2 multiFormatReader = this.scannerOptions;
                // Clears the hints set in the constructor before decoding
                multiFormatReader.c(null);
                ya.l_2 decodeResult = multiFormatReader.b(binaryBitmap);
                String text = decodeResult.a;
                // Null or empty text is not reported.
                if (text != null && text.length() > 0) {
                    Log.i("zzz", decodeResult.a);
                    resultCallback.invoke(decodeResult.a, "zxing");
                }
            } catch (Exception e) {
                logger.error("tryDecodeByZxing error", this.logTag);
            } finally {
                // The frame is closed whether decoding returned or threw.
                imageProxy.close();
            }
        } else {
            // A null media image skips decoding, but the frame is still closed below.
            Image mediaImage = imageProxy.f0();
            if (mediaImage != null) {
                try {
                    ua.a_2 inputImage = ua.a_2.a(mediaImage, imageProxy.s.c());
                    j6.u_2 barcodesFuture = this.scanner.c(inputImage);
                    MlkitResultCallback callback = new MlkitResultCallback(BarcodeAnalyzer.this);
                    ForwardingCallback successListener = new ForwardingCallback(callback, 2);

                    j6.t_2 mainThread = j6.k_2.a;
                    // Success and failure listeners both run on the main thread, after this method
                    // has returned.
                    barcodesFuture.d(mainThread, successListener);
                    barcodesFuture.c(mainThread, new PermissionResultHandler(21, BarcodeAnalyzer.this));
                } catch (Exception e) {
                    logger.error("tryDecodeByMLKit error", logTag);
                    // On a submission failure the failure callback gets null, not a bitmap.
                    failureCallback.invoke(null);
                }
            }
            // The frame is closed right after the ML Kit task is submitted, not when the task
            // finishes.
            imageProxy.close();
        }
    }

    public static final class DefaultBitmapCallback extends Lambda implements Function1 {
        public static final DefaultBitmapCallback INSTANCE = new DefaultBitmapCallback();

        public DefaultBitmapCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Bitmap param = (Bitmap) obj;
            return Unit.INSTANCE;
        }
    }

    public static final class DefaultResultCallback extends Lambda implements Function2 {
        public static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

        public DefaultResultCallback() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            String p1 = (String) obj;
            String p0 = (String) obj2;
            return Unit.INSTANCE;
        }
    }
}
