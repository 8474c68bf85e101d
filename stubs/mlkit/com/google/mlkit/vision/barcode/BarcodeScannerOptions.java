// Stand-in for ML Kit (not served here), written from the app's callers: only the members the app
// calls. Which barcode formats a scanner looks for (Barcode.FORMAT_* flags).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    private final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /** The formats as flags; 0 (FORMAT_ALL_FORMATS) means every format. */
    public int getBarcodeFormats() {
        return formats;
    }

    public static final class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) {
                all |= f;
            }
            this.formats = all;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
