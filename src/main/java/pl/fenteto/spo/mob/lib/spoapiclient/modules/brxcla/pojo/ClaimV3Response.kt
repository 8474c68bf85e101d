/*
 * Holds one claim record as plain nullable values: the top-level class carries claim fields, a
 * list of attached documents and the claimant, and two nested data classes hold those parts.
 * Nothing here reads or checks the data, and every property defaults to null, so any subset of
 * fields can be supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every constructor parameter has a null default, so ClaimV3Response() builds an empty instance;
 * dates stay raw strings and amounts stay Int, with no parsing or validation.
 */
data class ClaimV3Response(
    val awardedCompensation: Int? = null,
    val cardNumber: String? = null,
    val claimDate: String? = null,
    val claimId: Int? = null,
    val claimStatus: String? = null,
    val claimType: String? = null,
    val claimPriority: Int? = null,
    val clientAccountId: Int? = null,
    val clientExpectation: String? = null,
    val content: String? = null,
    val dateOfConsider: String? = null,
    val externalStatus: String? = null,
    val externalType: String? = null,
    val formOfPayment: String? = null,
    val formOfResponse: String? = null,
    val paymentDate: String? = null,
    val placeOfPayment: String? = null,
    val planedDateOfConsideration: String? = null,
    val planedReactionDate: String? = null,
    val requestedCompensation: Int? = null,
    val requestedFormOfPayment: String? = null,
    val requestedFormOfResponse: String? = null,
    val response: String? = null,
    val responseDate: String? = null,
    val serviceStartDate: String? = null,
    val title: String? = null,
    val updateDate: String? = null,
    val validatorNumber: String? = null,
    val claimV3Documents: List<ClaimV3Document>? = null,
    val claimant: Claimant? = null,
    val _links: Links? = null
) {
    /**
     * Nested but not inner, so it can be built without a ClaimV3Response; content is a list of
     * strings rather than one value.
     */
    data class ClaimV3Document(
        val content: List<String>? = null,
        val docDMSId: Int? = null,
        val docMimeType: String? = null,
        val docSize: Int? = null,
        val documentDescription: String? = null,
        val documentName: String? = null,
        val documentStatus: String? = null,
        val documentType: String? = null,
        val saveTime: String? = null,
        val url: String? = null
    )

    /**
     * Groups claimant identity, contact and address fields, each of which may be null.
     */
    data class Claimant(
        val accountNumber: String? = null,
        val apartmentNumber: String? = null,
        val clientId: Int? = null,
        val idNumber: String? = null,
        val name: String? = null,
        val phoneNumber: String? = null,
        val postCode: String? = null,
        val representative: String? = null,
        val street: String? = null,
        val streetNumber: String? = null,
        val surname: String? = null,
        val town: String? = null,
        val email: String? = null
    )
}
