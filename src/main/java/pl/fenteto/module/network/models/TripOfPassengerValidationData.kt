/*
 * Bundles a client account id, a validation event and payment type.
 */
package pl.fenteto.module.network.models

import app.validation.ValidationEvent

data class TripOfPassengerValidationData(
    val clientAccountId: Int,
    val cico: ValidationEvent,
    val paymentType: String
)
