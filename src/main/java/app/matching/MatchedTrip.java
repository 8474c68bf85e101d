/*
 * Pairs one passenger trip record, which may be null, with the non-null list of sale transactions
 * tied to it. equals and hashCode cover both parts, so two instances with equal trips and
 * element-wise equal lists behave as the same key in maps and sets.
 */
package app.matching;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;

public final class MatchedTrip {
    public final TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET spoTrip;
    public final List<TransactionsV3Response.SaleTransactionResourceV3> transactions;

    public MatchedTrip(TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET trip, final List<TransactionsV3Response.SaleTransactionResourceV3> transactions) {
        // Only the list is checked; a null trip is accepted and handled in equals, hashCode and
        // toString.
        Intrinsics.checkNotNullParameter(transactions, "transactions");
        this.spoTrip = trip;
        this.transactions = transactions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchedTrip)) {
            return false;
        }
        MatchedTrip matchedTrip = (MatchedTrip) other;
        if (!Intrinsics.areEqual(spoTrip, matchedTrip.spoTrip)) {
            return false;
        }
        if (!Intrinsics.areEqual(transactions, matchedTrip.transactions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET trip = this.spoTrip;
        // Multiplies the trip hash by 31 and adds the list hash. With a null trip and an empty
        // list this gives 0 * 31 + 1 = 1, since an empty List hashes to 1.
        return this.transactions.hashCode() + ((trip == null ? 0 : trip.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchedTrip(trip=");
        sb.append(this.spoTrip);
        sb.append(", transactions=");
        sb.append(this.transactions);
        sb.append(')');
        return sb.toString();
    }
}
