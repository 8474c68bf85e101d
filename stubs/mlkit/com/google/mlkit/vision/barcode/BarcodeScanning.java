// Stand-in for ML Kit (not served here), written from the app's callers: only the members the app
// calls. Its scanner hands the decoding on to ZXing (com.google.zxing:core): the luminance plane of
// the image is read into a PlanarYUVLuminanceSource and decoded with a MultiFormatReader limited to
// the formats asked for (QR codes through ZXing's QRCodeReader).
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options);
    }

    private static final class ZxingBarcodeScanner implements BarcodeScanner {
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        ZxingBarcodeScanner(BarcodeScannerOptions options) {
            int formats = options.getBarcodeFormats();
            // Only QR codes are mapped; FORMAT_ALL_FORMATS leaves the reader to try all it knows.
            if ((formats & Barcode.FORMAT_QR_CODE) != 0) {
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            }
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            // The luminance is copied now: the caller may close the image as soon as this returns.
            Image media = image.getMediaImage();
            Image.Plane plane = media.getPlanes()[0];
            final int width = media.getWidth();
            final int height = media.getHeight();
            final byte[] luminance = copyLuminance(plane.getBuffer(), plane.getRowStride(), plane.getPixelStride(), width, height);
            return Tasks.call(executor, () -> decode(luminance, width, height));
        }

        private List<Barcode> decode(byte[] luminance, int width, int height) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
            MultiFormatReader reader = new MultiFormatReader();
            List<Barcode> found = new ArrayList<>();
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                found.add(new Barcode(result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_ALL_FORMATS, result.getText()));
            } catch (NotFoundException e) {
                // No barcode in this image: an empty list, as a scanner that found nothing.
            }
            return found;
        }

        private static byte[] copyLuminance(ByteBuffer buffer, int rowStride, int pixelStride, int width, int height) {
            byte[] out = new byte[width * height];
            ByteBuffer b = buffer.duplicate();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    out[y * width + x] = b.get(y * rowStride + x * pixelStride);
                }
            }
            return out;
        }

        @Override
        public void close() {
            executor.shutdown();
        }
    }
}
