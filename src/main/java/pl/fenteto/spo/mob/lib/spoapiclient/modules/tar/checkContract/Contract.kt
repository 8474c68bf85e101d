/*
 * Holds one card contract's details as a Kotlin data class, with a nested type for its code,
 * description and value properties. Validity dates and the two service numbers are declared var,
 * so they can be reassigned after construction, while the rest are fixed.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.checkContract

/**
 * Equality and hashCode cover every constructor property, including the var ones, so reassigning a
 * date or service number changes a stored instance's hash.
 */
@Suppress("PropertyName", "MemberVisibilityCanBePrivate")
data class Contract(
    val alreadyOnCard: Boolean,
    val amount: Double,
    val cardNumber: String,
    val cardType: String,
    val cardUID: String,
    val contractClass: String,
    val contractCustomProperties: ArrayList<ContractCustomProperty>,
    val contractId: Int,
    val contractNumber: Int,
    val contractType: String,
    var contractValidFrom: String?,
    var contractValidTo: String?,
    val description: String,
    val description1: String,
    val description2: String,
    val description3: String,
    val description4: String,
    val description5: String,
    val fullDescription: String?,
    val notes: String?,
    val priceCode: String,
    val rides: Int,
    val ridesLastUpdate: String?,
    val ridesLeft: Int,
    val ridesOperationCounter: Int,
    val route: Int,
    val scSearchCode: String?,
    val selectableAmount: Boolean,
    val selectableQuantity: Boolean,
    val selectableValidityPeriod: Boolean,
    var service1: Int,
    var service2: Int,
    val tariffId: Int,
    val tariffProfile: String?,
    var topUpValidFrom: String?,
    var topUpValidTo: String?,
    val userProfile: String?
) {
    /**
     * All three fields are non-null strings, and two properties are equal only when code,
     * description and value all match.
     */
    data class ContractCustomProperty(
        val code: String,
        val description: String,
        val value: String
    )
}
