/*
 * Holds a claimant's identity, contact, account-number and address details; all thirteen
 * properties are nullable, and data-class equality compares every one of them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

data class Claimant(
    val accountNumber: String?,
    val apartmentNumber: String?,
    val clientId: Int?,
    val email: String?,
    val idNumber: String?,
    val name: String?,
    val phoneNumber: String?,
    val postCode: String?,
    val representative: String?,
    val street: String?,
    val streetNumber: String?,
    val surname: String?,
    val town: String?
)
