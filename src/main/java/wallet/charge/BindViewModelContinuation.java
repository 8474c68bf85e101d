/*
 * Three-argument suspend callback that records a chosen amount on the fragment's view model and
 * opens the result sheet. invoke ignores the Boolean first argument, copies the second into a
 * fresh instance and runs that instance's invokeSuspend. invokeSuspend stores that value as
 * selectedAmount and calls showResultSheet(true).
 */
package wallet.charge;

import app.events.w0_2;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeFragment$bindViewModel$3$2", f = "WalletChargeFragment.kt", l = {}, m = "invokeSuspend")
public final class BindViewModelContinuation extends vc.h_2 implements ad.q_2 {
    public Object value;
    public final WalletChargeFragment fragment;

    public BindViewModelContinuation(WalletChargeFragment walletChargeFragment, tc.d_2<? super BindViewModelContinuation> continuation) {
        super(3, (tc.d_2) continuation);
        this.fragment = walletChargeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        tc.d_2 $completion = (tc.d_2) obj3;
        // A new instance for each call keeps each call's value apart from this instance's field.
        BindViewModelContinuation onActivityCreated = new BindViewModelContinuation(this.fragment, $completion);
        onActivityCreated.value = obj2;
        return onActivityCreated.invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        Object amount = this.value;
        WalletChargeFragment walletChargeFragment = this.fragment;
        int ZERO = WalletChargeFragment.ZERO;
        // Any non-Integer value, including null, sets selectedAmount to null.
        walletChargeFragment.getViewModel().selectedAmount = amount instanceof Integer ? (Integer) amount : null;
        this.fragment.showResultSheet(true);
        return pc.j_2.a;
    }
}
