package app.claim;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;

/**
 * invoke overwrites pendingCount with the given number; it does not add to it. A null argument fails
 * the Number cast.
 */
public final class DmsCounterSetter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public DmsCounterSetter(ClaimViewModel claimViewModel) {
        super(1, claimViewModel, ClaimViewModel.class, "increaseDmsCounter", "increaseDmsCounter(I)V", 0);
    }

    @Override
    public final Object invoke(Object num) {
        int intValue = ((Number) num).intValue();
        ((ClaimViewModel) this.receiver).pendingCount = intValue;
        return kotlin.Unit.INSTANCE;
    }
}
