/*
 * Acts as the saved state of the suspending saveInDbMelreRixResource. When the suspended work
 * resumes, this object stores the result, marks itself as resumed, and calls the function again
 * with itself as the continuation, so execution picks up from the saved fields.
 */
package app.cico.qr;

import java.util.ArrayList;
import java.util.Iterator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

/**
 * Holds the locals of saveInDbMelreRixResource across its suspension points: stops, iterator,
 * current stop and the two indices.
 */
@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.VehicleIdentification", f = "VehicleIdentification.kt", l = {200, 221}, m = "saveInDbMelreRixResource")
public final class SaveStopsContinuation extends ContinuationImpl {
    public VehicleIdentification fragment;
    public String identifier;
    public ArrayList stops;
    public Iterator iterator;
    public RidesResponse.MelreRixResources currentStop;
    public int stopIndex;
    public int resourceIndex;
    // This holds the value the suspended call produced, for the re-entered function to read.
    public Object savedResult;
    public int suspendFlags;
    public final VehicleIdentification owner;

    public SaveStopsContinuation(VehicleIdentification vehicleIdentification, Continuation<? super SaveStopsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = vehicleIdentification;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the low bits. For example, a
        // stored 1 becomes -2147483647.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The other arguments are null and 0 here, so everything needed to continue comes from
        // this object's fields.
        return VehicleIdentification.saveInDbMelreRixResource(owner, null, 0, null, this);
    }
}
