/*
 * One list entry with the same two fields as DefaultPaymentTypeV4Request.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType

data class SPODefaultPaymentType(
    val ecommercePayment: String?,
    val paymentType: String
)
