/*
 * Keeps the suspended state of TicketHandlerRepository.prepareActiveTripData between suspensions,
 * including the active trips collection and the product resource in use, with result receiving
 * each resumed value.
 */
package app.solbenex;

import continuation.ContinuationImpl;
import continuation.DebugMetadata;

import app.coroutine.context.Continuation;

import java.util.Collection;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.ticket_banner.TicketHandlerRepository", f = "TicketHandlerRepository.kt", l = {139, 140, 141, 145, 149, 150, 150, 151, 152, 156, 167, 175}, m = "prepareActiveTripData")
public final class PrepareActiveTripDataContinuation extends ContinuationImpl {
    public int stateBits;
    public Object spillQ;
    public Object spillR;
    public Object spillS;
    public Object spillT;
    public Collection activeTrips;
    public Object spillV;
    public Object spillW;
    public ProductResourceV2 productResource;
    public Object result;
    public final TicketHandlerRepository repository;

    public PrepareActiveTripDataContinuation(TicketHandlerRepository repository, Continuation<? super PrepareActiveTripDataContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of stateBits is Kotlin's marker for a resumed call; the static
        // method then gets this object as its continuation, with null for the other arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return TicketHandlerRepository.prepareActiveTripData(this.repository, null, null, null, this);
    }
}
