package app.claim;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;

/**
 * invoke overwrites attemptCount with the given number; it does not add to it. A null argument fails
 * the Number cast.
 */
public final class ClaCounterSetter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ClaCounterSetter(ClaimViewModel claimViewModel) {
        super(1, claimViewModel, ClaimViewModel.class, "increaseClaCounter", "increaseClaCounter(I)V", 0);
    }

    @Override
    public final Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        ((ClaimViewModel) this.receiver).attemptCount = intValue;
        return kotlin.Unit.INSTANCE;
    }
}
