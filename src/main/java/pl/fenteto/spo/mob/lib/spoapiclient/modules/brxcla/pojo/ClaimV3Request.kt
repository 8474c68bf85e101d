/*
 * Holds the data for one claim request as immutable data classes: a top-level claim with optional
 * attached documents and one claimant. Only claimDate, claimType, content, claimant and
 * operationResourceGID must be supplied. Every other field defaults to null, so callers can set
 * just the fields they have by using named arguments.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

data class ClaimV3Request(
    val cardNumber: String? = null,
    val claimDate: String,
    val claimType: String,
    val claimPriority: Int? = null,
    val clientAccountId: Int? = null,
    val clientExpectation: String? = null,
    val content: String,
    val externalStatus: String? = null,
    val externalType: String? = null,
    val requestedCompensation: Int? = null,
    val requestedFormOfPayment: String? = null,
    val requestedFormOfResponse: String? = null,
    val title: String? = null,
    val validatorNumber: String? = null,
    val claimV3Documents: List<ClaimV3Document>? = null,
    val claimant: Claimant,
    val operationResourceGID: OperationResourceGID
) {


    /**
     * One attached document; content and documentName are required, and unlike the claim itself,
     * its operationResourceGID may be left null.
     */
    data class ClaimV3Document(
        val content: String,
        val docMimeType: String? = null,
        val docSize: Int? = null,
        val documentDescription: String? = null,
        val documentName: String,
        val documentType: String? = null,
        val saveTime: String? = null,
        val operationResourceGID: OperationResourceGID? = null


    )

    /**
     * Claimant details; every field is optional, so Claimant() with no arguments is valid.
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
