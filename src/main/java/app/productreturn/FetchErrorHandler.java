package app.productreturn;

import ad.q_2;

import app.events.CoroutineUtils;

import nd.g_2;

import pc.j_2;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;

import app.coroutine.context.d_2;

import vc.e_2;
import vc.h_2;

/**
 * Forwards an error from the product fetch flow to the view model's onFetchProductError.
 */
@e_2(c = "pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel$fetchProduct$1$3$1", f = "ProductReturnViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorHandler extends h_2 implements q_2 {
    public Throwable error;

    public final ProductReturnViewModel model;

    public FetchErrorHandler(ProductReturnViewModel productReturnViewModel, d_2<? super FetchErrorHandler> continuation) {
        super(3, (d_2) continuation);
        model = productReturnViewModel;
    }

    // Each call builds a new instance and stores the throwable in it. Each failure is then handled
    // on its own object, and no shared field is overwritten between calls.
    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        g_2 flowCollector = (g_2) collector;
        Throwable caught = (Throwable) throwable;
        FetchErrorHandler handler = new FetchErrorHandler(model, (d_2) continuation);
        handler.error = caught;
        return handler.invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        Throwable error = this.error;
        ProductReturnViewModel productReturnViewModel = model;
        productReturnViewModel.onFetchProductError(error);
        return j_2.a;
    }
}
