/*
 * Zero-argument callback that does nothing and returns Unit. Its single INSTANCE is
 * AddCarrierChooserDialogFragment's starting onCancel.
 */
package app.carrier2;

import kotlin.jvm.internal.Lambda;

public final class NoOpCancelAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    public NoOpCancelAction() {
        super(0);
    }

    @Override
    public final Object invoke() { return kotlin.Unit.INSTANCE; }
}
