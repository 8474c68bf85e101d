/*
 * Error handler for a flow of TicketState values: whatever the throwable, it posts
 * CARRIER_ID_IS_ACTIVE to the view model's syncState. It takes a collector, a throwable and a
 * continuation, and it never suspends, so each invoke builds a fresh instance and runs it to the
 * end in that call.
 */
package app.login;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;


import app.model.ticket.TicketState;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.login.LoginViewModel$checkIfDeviceIsBlockedBasedOnClientIds$3", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class CarrierActiveOnErrorCoroutine extends SuspendLambda implements Function3<FlowCollector<? super TicketState>, Throwable, Continuation<? super Unit>, Object> {
    public final LoginViewModel this$0;

    public CarrierActiveOnErrorCoroutine(LoginViewModel loginViewModel, Continuation<? super CarrierActiveOnErrorCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Object invoke(FlowCollector<? super TicketState> flowCollector, Throwable throwable, Continuation<? super Unit> continuation) {
        // The collector and throwable are discarded, and a new instance per call keeps calls
        // independent of each other.
        return new CarrierActiveOnErrorCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; invoke passes Unit, so the body
        // proceeds.
        ResultKt.throwOnFailure(obj);
        // An error thus yields the same status that CheckBlockedCoroutine posts for a non-blocked
        // state, not the blocked one.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE, null)));
        return Unit.INSTANCE;
    }
}
