/*
 * Coroutine body that starts a sale for payment data received by WalletChargeFragment. create
 * copies the fragment and payment data into a fresh instance, and invoke runs that instance.
 * invokeSuspend shows loading and parses the amount from the caption view's text with
 * parseAmountToGrosze. It then builds a new SaleContinuation from the view model, the payment data
 * and that amount, and passes it to s0_2.s together with se.a_2.e(viewModel). A throwable from any
 * of these steps is caught, and the view model then logs a fixed error line.
 */
package wallet.charge;

import androidx.fragment.app.s0_2;

import app.events.w0_2;

import ui.binding2.ConstraintRootBinding;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeFragment$handleGooglePayPayment$1", f = "WalletChargeFragment.kt", l = {}, m = "invokeSuspend")
public final class HandleGooglePayPaymentContinuation extends vc.h_2 implements ad.p_2 {
    public final k6.j_2 paymentData;
    public final WalletChargeFragment fragment;

    public HandleGooglePayPaymentContinuation(WalletChargeFragment walletChargeFragment, k6.j_2 paymentData2, tc.d_2<? super HandleGooglePayPaymentContinuation> continuation) {
        super(2, (tc.d_2) continuation);
        this.fragment = walletChargeFragment;
        this.paymentData = paymentData2;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object obj, tc.d_2<?> continuation) {
        tc.d_2 $completion = (tc.d_2) continuation;
        return (tc.d_2<pc.j_2>) (tc.d_2) new HandleGooglePayPaymentContinuation(this.fragment, this.paymentData, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tc.d_2 $completion = (tc.d_2) obj2;
        return ((HandleGooglePayPaymentContinuation) (Object) create(obj, $completion)).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        w0_2.L(obj);
        WalletChargeFragment fragment2 = this.fragment;
        k6.j_2 paymentData2 = this.paymentData;
        try {
            int ZERO = WalletChargeFragment.ZERO;
            fragment2.showLoading();
            WalletChargeViewModel viewModel2 = fragment2.getViewModel();
            WalletChargeViewModel viewModel = fragment2.getViewModel();
            ConstraintRootBinding constraintRootBinding = fragment2.binding;
            bd.l_2.c(constraintRootBinding);
            Integer parseAmountToGrosze = viewModel.parseAmountToGrosze(constraintRootBinding.caption.getText().toString());
            // Text that doesn't parse, so that parseAmountToGrosze returns null, still starts the
            // sale, with amount 0.
            int amount = parseAmountToGrosze != null ? parseAmountToGrosze.intValue() : 0;
            viewModel2.getClass();
            bd.l_2.f(paymentData2, "paymentData");
            s0_2.s(se.a_2.e(viewModel2), null, 0, new SaleContinuation(viewModel2, paymentData2, amount, null), 3);
            result = pc.j_2.a;
        } catch (Throwable th) {
            // Catching Throwable keeps the failure inside this method, which then returns the same
            // value as on success.
            result = w0_2.r(th);
        }
        // Runs on both paths; the error line is logged only when pc.f_2.a finds a throwable in
        // result.
        WalletChargeFragment walletChargeFragment = this.fragment;
        Throwable error = pc.f_2.a(result);
        if (error != null) {
            int ZERO = WalletChargeFragment.ZERO;
            walletChargeFragment.getViewModel().logError("handleGooglePayPayment error");
        }
        return pc.j_2.a;
    }
}
