/*
 * Maps each TicketState emitted by a flow to a carrier status on the view model's syncState: one
 * state yields CARRIER_ID_IS_BLOCKED and every other state yields CARRIER_ID_IS_ACTIVE. create
 * stores the emitted value in the state field, and invoke runs that new instance at once without
 * suspending. The nested WhenMappings table turns the enum's ordinal into a branch key.
 */
package app.login;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;


import app.model.ticket.TicketState;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.login.LoginViewModel$checkIfDeviceIsBlockedBasedOnClientIds$2", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckBlockedCoroutine extends SuspendLambda implements Function2<TicketState, Continuation<? super Unit>, Object> {
    // Holds the TicketState for this run; create sets it and invokeSuspend reads it.
    public Object state;
    public final LoginViewModel this$0;

    public CheckBlockedCoroutine(LoginViewModel loginViewModel, Continuation<? super CheckBlockedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CheckBlockedCoroutine coroutine = new CheckBlockedCoroutine(this.this$0, (Continuation) continuation);
        // Each emission gets its own instance, so one emission never overwrites another's state.
        coroutine.state = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(TicketState ticketState, Continuation<? super Unit> continuation) {
        return ((CheckBlockedCoroutine) (Object) create(ticketState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableLiveData<ConsumableValue<ActionMessage<LoginViewModel.SyncStatus>>> mutableLiveData;
        ConsumableValue<ActionMessage<LoginViewModel.SyncStatus>> consumableValue;
        ResultKt.throwOnFailure(obj);
        // Entry 1 means blocked, and any other entry (unset slots default to 0) means active. For
        // example, an ordinal whose slot holds 0 posts CARRIER_ID_IS_ACTIVE.
        if (WhenMappings.$EnumSwitchMapping$0[((TicketState) this.state).ordinal()] != 1) {
            mutableLiveData = this.this$0.syncState;
            consumableValue = new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE, null));
        } else {
            mutableLiveData = this.this$0.syncState;
            consumableValue = new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.CARRIER_ID_IS_BLOCKED, null));
        }
        // Both branches end in this one call, so exactly one status goes out per emitted value.
        mutableLiveData.postValue(consumableValue);
        return Unit.INSTANCE;
    }

    // Holds the lookup table, filled once when the nested class is initialised and sized to the
    // number of TicketState constants.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Only the state with ordinal 2 leads to the blocked branch.
            int[] mapping = new int[TicketState.values().length];
            try {
                mapping[2] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
