/*
 * Handles a successful ML Kit scan by passing each non-empty raw value in the barcode list to the
 * analyzer's resultCallback, labelled "mlkit".
 */
package app.cico.qr;

import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MlkitResultCallback extends Lambda implements Function1 {
    public final BarcodeAnalyzer analyzer;


    public MlkitResultCallback(BarcodeAnalyzer barcodeAnalyzer) {
        super(1);
        this.analyzer = barcodeAnalyzer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The callback fires once per usable barcode, so a frame with two codes triggers two calls
        // and an empty list triggers none.
        for (Barcode barcode : (List<Barcode>) obj) {
            String str = barcode.getRawValue();
            if (str != null && str.length() > 0) {
                this.analyzer.resultCallback.invoke(str, "mlkit");
            }
        }
        return Unit.INSTANCE;
    }
}
