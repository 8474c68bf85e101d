package wallet.charge;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.binding2.ConstraintRootBinding;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeFragment$handleGooglePayPayment$1", f = "WalletChargeFragment.kt", l = {}, m = "invokeSuspend")
public final class HandleGooglePayPaymentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.google.android.gms.wallet.PaymentData paymentData;
    public final WalletChargeFragment fragment;

    public HandleGooglePayPaymentContinuation(WalletChargeFragment walletChargeFragment, com.google.android.gms.wallet.PaymentData paymentData2, Continuation<? super HandleGooglePayPaymentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = walletChargeFragment;
        this.paymentData = paymentData2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation $completion = (Continuation) continuation;
        return (Continuation<Unit>) (Continuation) new HandleGooglePayPaymentContinuation(this.fragment, this.paymentData, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation $completion = (Continuation) obj2;
        return ((HandleGooglePayPaymentContinuation) (Object) create(obj, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        WalletChargeFragment fragment2 = this.fragment;
        com.google.android.gms.wallet.PaymentData paymentData2 = this.paymentData;
        try {
            int ZERO = WalletChargeFragment.ZERO;
            // Loading is shown first, before the amount is parsed.
            fragment2.showLoading();
            WalletChargeViewModel viewModel2 = fragment2.getViewModel();
            WalletChargeViewModel viewModel = fragment2.getViewModel();
            ConstraintRootBinding constraintRootBinding = fragment2.binding;
            Intrinsics.checkNotNull(constraintRootBinding);
            Integer parseAmountToGrosze = viewModel.parseAmountToGrosze(constraintRootBinding.caption.getText().toString());
            // Caption text that parses to null is sent as an amount of 0.
            int amount = parseAmountToGrosze != null ? parseAmountToGrosze.intValue() : 0;
            viewModel2.getClass();
            Intrinsics.checkNotNullParameter(paymentData2, "paymentData");
            // SaleContinuation runs in the view model's scope, not in this fragment's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaleContinuation(viewModel2, paymentData2, amount, null));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        WalletChargeFragment walletChargeFragment = this.fragment;
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        // Failures are only logged here. Nothing further is shown to the user from this block.
        if (error != null) {
            int ZERO = WalletChargeFragment.ZERO;
            walletChargeFragment.getViewModel().logError("handleGooglePayPayment error");
        }
        return Unit.INSTANCE;
    }
}
