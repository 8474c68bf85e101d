/*
 * Handles an error from the product fetch flow, in the shape of a catch-style flow lambda that
 * takes the collector, the thrown error and a continuation. invoke builds a fresh handler for each
 * failure, stores the throwable in it, and runs invokeSuspend immediately. invokeSuspend forwards
 * the error to ProductReturnViewModel.onFetchProductError. Nothing is emitted to the collector.
 */
package app.productreturn;

import kotlin.jvm.functions.Function3;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel$fetchProduct$1$3$1", f = "ProductReturnViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public final ProductReturnViewModel model;

    public FetchErrorHandler(ProductReturnViewModel productReturnViewModel, Continuation<? super FetchErrorHandler> continuation) {
        // Arity 3 matches the three invoke parameters.
        super(3, (Continuation) continuation);
        model = productReturnViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable caught = (Throwable) throwable;
        // A new instance per call keeps each error in its own object instead of this shared one.
        FetchErrorHandler handler = new FetchErrorHandler(model, (Continuation) continuation);
        handler.error = caught;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, so on that path
        // nothing is thrown.
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        ProductReturnViewModel productReturnViewModel = model;
        productReturnViewModel.onFetchProductError(error);
        return Unit.INSTANCE;
    }
}
