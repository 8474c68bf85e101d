/*
 * Function reference to WalletChargeViewModel.onStatusError, passed to StatusTransactionChecker as
 * its error callback. Its invoke takes the sale id, transaction id and sale status and branches on
 * the status ordinal itself.
 */
package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnStatusErrorFunction extends FunctionReferenceImpl implements Function3 {
    public OnStatusErrorFunction(WalletChargeViewModel walletChargeViewModel) {
        super(3, walletChargeViewModel, WalletChargeViewModel.class, "onStatusError", "onStatusError(JILpl/fenteto/spo/mob/quamedex/ui/pep_pay_form/status_checker/StatusTransactionChecker$SaleStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object saleId, Object transId, Object status) {
        long j = ((Number) saleId).longValue();
        int i = ((Number) transId).intValue();
        StatusTransactionChecker.SaleStatus p2 = (StatusTransactionChecker.SaleStatus) status;
        Intrinsics.checkNotNullParameter(p2, "p2");
        WalletChargeViewModel viewModel = (WalletChargeViewModel) this.receiver;
        // Ordinal 0 restarts the charge as failed, posts ERROR_STATUS_NOT_FOUND and logs a
        // warning. Ordinal 1 only logs an error, and any other ordinal does nothing.
        int ordinal = p2.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                viewModel.getLogRepository().logError("Wallet charge onStatusError SaleStatus.PENDING - not support", null);
            }
        } else {
            // The ids swap places: saleId 900 and transId 12 become startCharge(12, 900, false).
            viewModel.startCharge(i, j, false);
            viewModel.eventData.postValue(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_STATUS_NOT_FOUND, null)));
            app.logarchive.LogManagerNullCallsKt.warning(viewModel.getLogRepository(), "Wallet charge onStatusError SaleStatus.ERROR_STATUS_NOT_FOUND", null);
        }
        return Unit.INSTANCE;
    }
}
