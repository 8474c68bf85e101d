package wallet.charge;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

/**
 * First step of the BLIK buy-now. It reports UPDATE_REGISTER_PRODUCT, then launches BuyNowByBlik
 * in the view model scope.
 */
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$fetchUserAndBuyNowByBlik$1", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchUserAndBuyNowByBlik extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int amount;
    public final String productName;
    public final WalletChargeViewModel viewModel;

    public FetchUserAndBuyNowByBlik(int $amount, String $productName, Continuation $completion, WalletChargeViewModel $receiver) {
        super(2, $completion);
        this.viewModel = $receiver;
        this.productName = $productName;
        this.amount = $amount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WalletChargeViewModel $receiver = this.viewModel;
        String productName = this.productName;
        int amount = this.amount;
        return (Continuation<Unit>) (Continuation) (new FetchUserAndBuyNowByBlik(amount, productName, completion, $receiver));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUserAndBuyNowByBlik) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.viewModel.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.UPDATE_REGISTER_PRODUCT, null)));
        // The purchase is launched, not awaited, so this step finishes before the purchase does.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BuyNowByBlik(this.amount, this.productName, null, this.viewModel));
        return Unit.INSTANCE;
    }
}
