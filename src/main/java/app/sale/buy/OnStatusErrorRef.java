/*
 * A function reference that forwards a sale status to BuyViewModel.onStatusErrorV2 on the model
 * given at construction. It is used as the status checker's error callback.
 */
package app.sale.buy;

import ad.Function1;
import app.statuschecker.StatusTransactionChecker;
import pc.Unit;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class OnStatusErrorRef extends bd.j_2 implements Function1 {
    public OnStatusErrorRef(BuyViewModel buyViewModel) {
        // Passes arity 1, the model as receiver, and the target's name and signature to the
        // superclass.
        super(1, buyViewModel, BuyViewModel.class, "onStatusErrorV2", "onStatusErrorV2(Lpl/fenteto/spo/mob/quamedex/ui/pep_pay_form/status_checker/StatusTransactionCheckerV2$SaleStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        StatusTransactionChecker.SaleStatus saleStatus = (StatusTransactionChecker.SaleStatus) obj;
        // The stored receiver is cast back to BuyViewModel for the call.
        BuyViewModel.onStatusErrorV2((BuyViewModel) this.receiver, saleStatus);
        return Unit.a;
    }
}
