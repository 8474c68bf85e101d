/*
 * Holds the list of SPODefaultPaymentType entries nested under the response.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType

data class Embedded(
    val sPODefaultPaymentTypeList: List<SPODefaultPaymentType>
)
