/*
 * Suspension state for the validation check in OtherTicketsViewModel. On resume it stores the
 * resumed value and calls isSameProductValidated again, passing two null arguments and itself as
 * the continuation.
 */
package app.cico.ticket;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel;

import app.coroutine.context.Continuation;

import app.transactions2.TripData;

import coroutines.ContinuationImpl;

import coroutines.DebugMetadata;

@DebugMetadata(c="pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel", f="OtherTicketsViewModel.kt", l=130, m="validationExists")
public final class ValidationExistsContinuation
extends ContinuationImpl {
    /**
     * tripData and product are not touched in this class; only pendingResult and the flag in
     * result are written here.
     */
    public TripData tripData;
    public ProductResourceV2 product;
    public Object pendingResult;
    public int result;
    public final OtherTicketsViewModel viewModel;

    public ValidationExistsContinuation(OtherTicketsViewModel otherTicketsViewModel, Continuation<? super ValidationExistsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = otherTicketsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingResult = object;
        // flag the continuation as resumed before re-entering the suspend function
        this.result |= 0x80000000;
        return OtherTicketsViewModel.isSameProductValidated(this.viewModel, null, null, this);
    }
}
