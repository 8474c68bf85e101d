/*
 * Carries a suspended call of TripActivityViewModel.checkHasWalletBalance across resumption; its
 * fields keep the view model, a callback, the latest result and the label value.
 */
package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel", f = "TripActivityViewModel.kt", l = 91, m = "checkHasWalletBalance")
public final class CheckWalletBalanceContinuation extends vc.c_2 {
    public TripActivityViewModel L$0;
    public ad.l_2 callback;
    public Object result;
    public int label;
    public final TripActivityViewModel this$0;

    public CheckWalletBalanceContinuation(TripActivityViewModel tripActivityViewModel, tc.d_2<? super CheckWalletBalanceContinuation> continuation) {
        super((tc.d_2) continuation);
        this.this$0 = tripActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label, and re-enters
        // checkHasWalletBalance with this object and a null second argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkHasWalletBalance(this, null);
    }
}
