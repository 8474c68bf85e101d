/*
 * Bundles nullable claimant identity, contact, account and address fields, and ComplaintRequest
 * embeds one as its claimant.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

/**
 * Every field is nullable, so a request can carry any subset of them.
 */
data class ClaimantRequest(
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
