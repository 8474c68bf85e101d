/*
 * Flow error handler for the validation check in OtherTicketsViewModel. It is called with the
 * collector, the thrown error and a continuation, logs the error, and posts a
 * SET_OF_VALIDATION_ERROR event to the view model's tickets live data.
 */
package app.cico.ticket;

import app.events.CoroutineUtils;

import flow.FlowCollector;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel;

import app.coroutine.context.Continuation;

import coroutines.DebugMetadata;

import coroutines.SuspendLambda;

import functions.Function3;

import app.model2.ConsumableValue;

import app.model2.ActionMessage;

import core.Unit;

@DebugMetadata(c="pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel$validationExists$resp$1", f="OtherTicketsViewModel.kt", l={}, m="invokeSuspend")
public final class ValidationErrorHandler
extends SuspendLambda
implements Function3 {
    // Set per call in invoke. Each call gets a fresh handler, so concurrent failures never share
    // this field.
    public Throwable error;
    public final OtherTicketsViewModel viewModel;

    public ValidationErrorHandler(OtherTicketsViewModel otherTicketsViewModel, Continuation<? super ValidationErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = otherTicketsViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        FlowCollector collector = (FlowCollector)object;
        Throwable throwable = (Throwable)object2;
        Continuation continuation = (Continuation)object3;
        ValidationErrorHandler handler = new ValidationErrorHandler(this.viewModel, continuation);
        handler.error = throwable;
        // The body has no suspension point, so the call finishes in place and returns Unit unless
        // a failure is rethrown.
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure result, instead of running the handler.
        CoroutineUtils.throwOnFailure(object);
        Throwable throwable = this.error;
        this.viewModel.getLogRepository().log("validationExists", this.viewModel.className, throwable);
        // The event is wrapped in an ActionMessage with no payload, then in a ConsumableValue,
        // before being set.
        this.viewModel.ticketsLiveData.setValue(new ConsumableValue<ActionMessage<OtherTicketsViewModel.Event>>(new ActionMessage<OtherTicketsViewModel.Event>(OtherTicketsViewModel.Event.SET_OF_VALIDATION_ERROR, null)));
        return Unit.INSTANCE;
    }
}
