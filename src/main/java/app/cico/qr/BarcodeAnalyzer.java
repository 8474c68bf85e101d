/*
 * CameraX frame analyzer that looks for QR codes with two decoders. Frames whose format code is in
 * supportedFormats are decoded on the spot by ZXing from the first plane; all other frames go to
 * ML Kit asynchronously. Each non-empty result goes to resultCallback with the text and a label
 * naming the decoder, and every path closes the frame so CameraX can deliver the next one.
 */
package app.cico.qr;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import app.location.ForwardingCallback;
import app.logarchive.LogManager;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.nio.ByteBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Format flag for ML Kit's scanner options, so the scanner searches only for this barcode
     * type.
     */
    private static final int BARCODE_FORMAT_QRCODE = 256;

    public final BarcodeScanner scanner;

    /**
     * ZXing reader reused for every frame and limited by its hint to QR codes.
     */
    public final MultiFormatReader scannerOptions;
    /**
     * Frame format codes routed to ZXing; any other format goes to ML Kit.
     */
    public final List<Integer> supportedFormats;

    /**
     * While true, analyze closes frames without decoding them.
     */
    public boolean closed;
    public final String logTag;
    public final LogManager logger;
    /**
     * Receives the decoded text and the engine label, "zxing" or "mlkit"; it is a no-op until a
     * caller assigns it.
     */
    public Function2<? super String, ? super String, Unit> resultCallback;
    /**
     * Called with null when submitting a frame to ML Kit throws; a no-op by default.
     */
    public DefaultBitmapCallback failureCallback;

    public BarcodeAnalyzer(LogManager logger) {
        this.logger = logger;
        logTag = BarcodeAnalyzer.class.getSimpleName();

        resultCallback = DefaultResultCallback.INSTANCE;
        failureCallback = DefaultBitmapCallback.INSTANCE;

        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(BARCODE_FORMAT_QRCODE).build();

        this.scanner = BarcodeScanning.getClient(options);

        MultiFormatReader multiFormatReader = new MultiFormatReader();

        ArrayList formats = kotlin.collections.CollectionsKt.arrayListOf(new BarcodeFormat[]{BarcodeFormat.QR_CODE});
        multiFormatReader.setHints(MapsKt.mapOf(new Pair<>(DecodeHintType.POSSIBLE_FORMATS, formats)));
        this.scannerOptions = multiFormatReader;
        supportedFormats = kotlin.collections.CollectionsKt.listOf(new Integer[]{35, 39, 40});
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        if (closed) {
            // The frame must be closed even when it is skipped, because CameraX holds back further
            // frames until the current one is closed.
            imageProxy.close();
            return;
        }
        Log.i("zzz", "--analyze start--");
        if (supportedFormats.contains(imageProxy.getFormat())) {
            ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
            ByteBuffer yPlane = planes[0].getBuffer();
            // Rewinds the buffer to its start, then copies only the first plane, which the reader
            // treats as grayscale luminance.
            yPlane.rewind();
            byte[] data = new byte[yPlane.remaining()];
            yPlane.get(data);
            // Row stride serves as the data width so padded rows index correctly; e.g. a 640x480
            // frame with stride 704 is read as 704-wide rows, cropped to 640x480 at the origin and
            // not mirrored.
            PlanarYUVLuminanceSource src = new PlanarYUVLuminanceSource(data, planes[0].getRowStride(), imageProxy.getHeight(), 0, 0, imageProxy.getWidth(), imageProxy.getHeight(), false);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(src));
            try {
                MultiFormatReader multiFormatReader = this.scannerOptions;
                // decodeWithState throws when no code is found, so frames without a QR code also
                // reach the catch and log an error.
                Result decodeResult = multiFormatReader.decodeWithState(binaryBitmap);
                String text = decodeResult.getText();
                // Null or empty text is dropped; the callback runs on whatever thread calls
                // analyze.
                if (text != null && text.length() > 0) {
                    Log.i("zzz", decodeResult.getText());
                    resultCallback.invoke(decodeResult.getText(), "zxing");
                }
            } catch (Exception e) {
                logger.error("tryDecodeByZxing error", this.logTag);
            } finally {
                imageProxy.close();
            }
        } else {
            Image mediaImage = imageProxy.getImage();
            if (mediaImage != null) {
                try {
                    // Passing the frame's rotation lets ML Kit read the image upright.
                    InputImage inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                    Task barcodesFuture = this.scanner.process(inputImage);
                    MlkitResultCallback callback = new MlkitResultCallback(BarcodeAnalyzer.this);
                    // The listeners run on the main thread, so ML Kit results reach resultCallback
                    // there.
                    ForwardingCallback successListener = new ForwardingCallback(callback, 2);

                    Executor mainThread = TaskExecutors.MAIN_THREAD;
                    barcodesFuture.addOnSuccessListener(mainThread, successListener);
                    barcodesFuture.addOnFailureListener(mainThread, new MlkitFailureListener(BarcodeAnalyzer.this));
                    barcodesFuture.addOnCompleteListener(mainThread, task -> imageProxy.close());
                    // Returning here leaves closing to the completion listener; falling through
                    // would close the image while ML Kit may still be reading it.
                    return;
                } catch (Exception e) {
                    logger.error("tryDecodeByMLKit error", logTag);
                    // The failure callback receives null, and the frame is then closed below.
                    failureCallback.invoke(null);
                }
            }
            // A submitted frame is closed when the ML Kit task finishes; otherwise it is closed here.
            imageProxy.close();
        }
    }

    /**
     * Default failure callback; it takes a Bitmap argument and ignores it.
     */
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

    /**
     * Default result callback; it takes the text and engine label and ignores them.
     */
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
