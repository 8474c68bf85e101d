/*
 * Orders trip validations by validationId with nulls first: a null validation or a null id sorts
 * before any non-null id, and two nulls compare as equal.
 */
package app.solbenex

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

class TicketHandlerValidationComparator<T> :
        Comparator<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?> {
    override fun compare(
            o1: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?,
            o2: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?
    ) = compareValues(o1?.validationId, o2?.validationId)
}
