package app.carrier2;

import kotlin.jvm.internal.Lambda;

/**
 * Observer for saveResult. It calls dismiss whatever the Boolean value is.
 */
public final class ValidationResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final CarrierEditNameDialogFragment fragment;

    public ValidationResultHandler(CarrierEditNameDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The value must be a Boolean, or the cast fails. Its content is otherwise ignored.
        fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
