/*
 * Holds the state of a suspended call on OtherTicketsViewModel. When resumed, it records the
 * resumed value and calls isTicketActive again, passing a null argument and itself as the
 * continuation.
 */
package app.cico.ticket;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel;

import app.coroutine.context.Continuation;

import coroutines.ContinuationImpl;

import coroutines.DebugMetadata;

@DebugMetadata(c="pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel", f="OtherTicketsViewModel.kt", l=77, m="productFilter")
public final class ProductFilterContinuation
extends ContinuationImpl {
    /**
     * savedViewModel and product are not touched in this class; only pendingResult and the flag in
     * result are written here.
     */
    public OtherTicketsViewModel savedViewModel;
    public ProductResourceV2 product;
    public Object pendingResult;
    public int result;
    public final OtherTicketsViewModel viewModel;

    public ProductFilterContinuation(OtherTicketsViewModel otherTicketsViewModel, Continuation<? super ProductFilterContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = otherTicketsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingResult = object;
        // flag the continuation as resumed before re-entering the suspend function
        this.result |= 0x80000000;
        return OtherTicketsViewModel.isTicketActive(this.viewModel, null, this);
    }
}
