/*
 * Carries an optional ecommerce payment value and a required payment type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType

data class DefaultPaymentTypeV4Request(
    val ecommercePayment: String?,
    val paymentType: String
)
