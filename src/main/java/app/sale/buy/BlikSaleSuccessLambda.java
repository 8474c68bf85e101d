/*
 * Runs once a blikSale response arrives. It posts a waiting-for-status action to the model, reads
 * the sale id, payment transaction id and csid from the response, and starts a
 * StatusTransactionChecker whose success and error callbacks point back at the model. create makes
 * a fresh copy of the lambda for each call and stores the response in result, and invoke chains
 * create with invokeSuspend. The body has no suspension point, so it finishes in one pass.
 */
package app.sale.buy;

import ad.Function2;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.statuschecker.StatusTransactionChecker;
import eventloop.CoroutineScope;
import pc.Unit;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import sale.repository.BuyRepository;
import app.coroutine.context.Continuation;
import vc.DebugMetadata;
import vc.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$blikSale$2", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlikSaleSuccessLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final BuyViewModel model;

    public BlikSaleSuccessLambda(BuyViewModel buyViewModel, Continuation<? super BlikSaleSuccessLambda> continuation) {
        super(2, (Continuation) continuation);
        this.model = buyViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BlikSaleSuccessLambda blikSaleSuccessLambda = new BlikSaleSuccessLambda(this.model, (Continuation) continuation);
        blikSaleSuccessLambda.result = obj;
        return (Continuation<Unit>) (Continuation) blikSaleSuccessLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlikSaleSuccessLambda) (Continuation) create((BlikSaleResponseV2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g6.w0_2.L(obj);
        BlikSaleResponseV2 blikSaleResponseV2 = (BlikSaleResponseV2) this.result;
        // The waiting action is posted before any id is read, so the screen switches to waiting
        // even when the response is null.
        this.model.statusState.i(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.Action.UPDATE_WAITING_FOR_STATUS, null)));
        // A null response or a missing id becomes -1, so the checker always gets an int. For
        // example, idSale null gives saleId -1, and payTransId 57 gives transactionId 57.
        Integer idSale = blikSaleResponseV2 != null ? blikSaleResponseV2.getIdSale() : null;
        int saleId = idSale == null ? -1 : idSale.intValue();
        Integer payTransId = blikSaleResponseV2 != null ? blikSaleResponseV2.getPayTransId() : null;
        int transactionId = payTransId == null ? -1 : payTransId.intValue();
        String csid = blikSaleResponseV2 != null ? blikSaleResponseV2.getCsid() : null;
        // A missing csid is replaced with the literal "none", so the checker never receives null
        // here.
        if (csid == null) {
            csid = "none";
        }
        CoroutineScope scope = se.a_2.e(this.model);
        BuyRepository buyRepository = this.model.buyRepository;
        OnStatusSuccessRef onStatusSuccessRef = new OnStatusSuccessRef(this.model);
        OnStatusErrorRef onStatusErrorRef = new OnStatusErrorRef(this.model);
        // The checker instance is not assigned to anything here; the model is wired in only
        // through the two callback references.
        new StatusTransactionChecker(saleId, transactionId, csid, scope, buyRepository, onStatusSuccessRef, onStatusErrorRef);
        return Unit.a;
    }
}
