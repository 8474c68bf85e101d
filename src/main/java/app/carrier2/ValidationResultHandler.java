package app.carrier2;

import bd.m_2;

/**
 * Observer for saveResult. It calls f1 whatever the Boolean value is.
 */
public final class ValidationResultHandler extends m_2 implements ad.l_2 {
    public final CarrierEditNameDialogFragment fragment;

    public ValidationResultHandler(CarrierEditNameDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The value must be a Boolean, or the cast fails. Its content is otherwise ignored.
        fragment.f1();
        return pc.j_2.a;
    }
}
