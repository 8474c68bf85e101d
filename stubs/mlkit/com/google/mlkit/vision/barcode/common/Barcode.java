// Stand-in for ML Kit (not served here), written from the app's callers: only the members the app
// calls. One barcode found in an image.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    /** The barcode's value as it was encoded, or null when it can't be read as text. */
    public String getRawValue() {
        return rawValue;
    }
}
