/*
 * Holder with final fields that groups four lists: active passenger trips, active product
 * resources, active multitrip products and possible transfer trips. The constructor stores the
 * given lists as they are. equals, hashCode and toString all work from those four fields in the
 * same order, so two instances are equal when each pair of lists is equal or both are null.
 */
package app.transactions2;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;

public final class ActiveTicketsAndTrips {

    public final List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> activeTripOfPassenger;

    public final List<ProductResourceV2> activeProductResource;

    public final List<ProductResourceV2> activeMultitrip;

    public final List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> possibleTransferTrip;


    public ActiveTicketsAndTrips(List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> activeTripOfPassenger, List<ProductResourceV2> activeProductResource, List<ProductResourceV2> activeMultitrip, List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> possibleTransferTrip) {
        this.activeTripOfPassenger = activeTripOfPassenger;
        this.activeProductResource = activeProductResource;
        this.activeMultitrip = activeMultitrip;
        this.possibleTransferTrip = possibleTransferTrip;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first. Any argument that is not an ActiveTicketsAndTrips,
        // including null, then fails the instanceof test and yields false. Intrinsics.areEqual
        // compares null-safely, so two null lists count as equal.
        if (this == other) return true;
        if ( !( other instanceof ActiveTicketsAndTrips))
            return false;

        ActiveTicketsAndTrips activeTicketsAndTrips = (ActiveTicketsAndTrips) other;
        if ( !Intrinsics.areEqual(activeTripOfPassenger, activeTicketsAndTrips.activeTripOfPassenger))
            return false;
        if ( !Intrinsics.areEqual(activeProductResource, activeTicketsAndTrips.activeProductResource))
            return false;
        if ( !Intrinsics.areEqual(activeMultitrip, activeTicketsAndTrips.activeMultitrip))
            return false;
        return Intrinsics.areEqual(possibleTransferTrip, activeTicketsAndTrips.possibleTransferTrip);
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running total is multiplied by 31, with null counting
        // as 0. For example, if only possibleTransferTrip is non-null with hash 7, the three
        // multiplications act on 0 and the result is 7.
        int result = (activeTripOfPassenger == null ? 0 : activeTripOfPassenger.hashCode()) * 31;
        result = (result +  (activeProductResource == null ? 0 : activeProductResource.hashCode()))  * 31;
        result = (result +  (activeMultitrip == null ? 0 : activeMultitrip.hashCode()))  * 31;
        return result + (possibleTransferTrip == null ? 0 : possibleTransferTrip.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("ActiveTicketsAndTrips(activeTripOfPassenger=").append(activeTripOfPassenger).append(", activeProductResource=").append(activeProductResource).append(", activeMultitrip=").append(activeMultitrip).append(", possibleTransferTrip=").append(possibleTransferTrip).append(')').toString();
    }
}
