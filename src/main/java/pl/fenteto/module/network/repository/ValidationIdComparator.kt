/*
 * Compares elements by the validationId of trip validations.
 */
package pl.fenteto.module.network.repository

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

/**
 * Orders validations by their validation id.
 */
class ValidationIdComparator<T> : Comparator<T> {
    override fun compare(
        candidate: T,
        next: T
    ): Int {
        // Each element is cast to a nullable Validation. compareValues ranks a null element or a
        // null id below any id.
        return compareValues(
            (candidate as TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?)
                ?.validationId,
            (next as TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?)
                ?.validationId
        )
    }
}
