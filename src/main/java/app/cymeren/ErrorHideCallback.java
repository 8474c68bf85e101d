/*
 * Finish callback for FAIL and WARNING countdowns: invokes the sheet's onHideCallback when set and
 * returns Unit, and runs only if the view was started.
 */
package app.cymeren;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorHideCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final CymeRenFragment sheet;

    public ErrorHideCallback(CymeRenFragment sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<Unit> hideCallback = sheet.onHideCallback;
        if (hideCallback != null) {
            hideCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
