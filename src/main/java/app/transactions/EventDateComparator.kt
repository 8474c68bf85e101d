package app.transactions

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Orders validations newest first by eventDate. Dates are compared as instants, so two offsets
 * of the same moment are equal; a validation without a readable date goes last.
 */
class EventDateComparator : Comparator<ValidationsResponse.Embedded.SPOValidationV2GET?> {
    override fun compare(
        o1: ValidationsResponse.Embedded.SPOValidationV2GET?,
        o2: ValidationsResponse.Embedded.SPOValidationV2GET?
    ): Int = compareValues(instantOf(o2), instantOf(o1))

    private fun instantOf(validation: ValidationsResponse.Embedded.SPOValidationV2GET?): Instant? =
        validation?.eventDate?.let {
            try {
                OffsetDateTime.parse(it).toInstant()
            } catch (e: Exception) {
                null
            }
        }
}
