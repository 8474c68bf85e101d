/*
 * Holds the suspended state of TicketHandlerRepository.calcTimeFromCurrentLocationFromFlow,
 * following Kotlin's continuation-passing scheme for suspend functions. The public fields keep
 * that method's locals alive between suspensions, and resultValue takes the value the awaited step
 * produced. On resumption, invokeSuspend stores the result, sets the sign bit of labelBits and
 * calls the repository method again with this object. The sign bit is the usual marker that tells
 * a Kotlin suspend function it is being resumed rather than started.
 */
package app.solbenex;

import continuation.ContinuationImpl;
import continuation.DebugMetadata;

import app.coroutine.context.Continuation;

import java.io.Serializable;

import jvm.TripInfo;

import app.melrerix.MelreRixResource;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.ticket_banner.TicketHandlerRepository", f = "TicketHandlerRepository.kt", l = {302, 307, 307, 376, 388, 409}, m = "calcTimeFromCurrentLocationFromFlow")
public final class CalcTimeFromLocationContinuation extends ContinuationImpl {
    public Serializable savedSerializable;
    public TripInfo tripInfo;
    public MelreRixResource activeStop;
    public boolean wasPending;
    public long savedTime;
    public Object resultValue;
    public int labelBits;
    public Object spillQ;
    public Object spillR;
    public Object spillS;
    public Object spillT;
    public Serializable serializableState;
    public Object spillV;
    public String savedName;
    public String savedDirection;
    public Object spillY;
    public Serializable savedSerializableZ;
    public final TicketHandlerRepository repository;

    public CalcTimeFromLocationContinuation(TicketHandlerRepository repository, Continuation<? super CalcTimeFromLocationContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.calcTimeFromCurrentLocationFromFlow(null, this, null, false);
    }
}
