// Stand-in for ML Kit (not served here), written from the app's callers: only the members the app
// calls. Finds barcodes in images.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {
    /** The barcodes of the image; the task fails when the image can't be read. */
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
