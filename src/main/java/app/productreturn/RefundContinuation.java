/*
 * Carries ProductReturnViewModel.refund across its suspension points. Beside a step counter, it
 * keeps the view model, a product and a refund response in fields. invokeSuspend stores the
 * resumed value in result and then re-enters refund with this object.
 */
package app.productreturn;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse;
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;

import app.coroutine.context.d_2;

import vc.c_2;
import vc.e_2;

@e_2(c = "pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel", f = "ProductReturnViewModel.kt", l = {120, 125}, m = "refund")
public final class RefundContinuation extends c_2 {
    public int label;
    public ProductReturnViewModel savedModel;
    public final ProductReturnViewModel model;
    public Object result;
    public ProductResourceV2 product;
    public RefundForProductsResponse response;

    public RefundContinuation(ProductReturnViewModel productReturnViewModel, d_2<? super RefundContinuation> continuation) {
        super((d_2) continuation);
        this.model = productReturnViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets bit 31 while keeping the lower bits of label, then calls refund with null arguments
        // and this object as the continuation.
        label |= Integer.MIN_VALUE;
        return ProductReturnViewModel.refund(model, null, null, this);
    }
}
