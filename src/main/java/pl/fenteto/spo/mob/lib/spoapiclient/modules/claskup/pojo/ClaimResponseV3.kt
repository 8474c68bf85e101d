/*
 * Holds one claim record as plain immutable values, with documents and claimant nested as their
 * own types and no logic of its own.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

/**
 * Every property is nullable, so any field may be absent; none has a default, so each of the
 * thirty must be passed in. Dates stay as raw strings, and equality and copy compare or copy all
 * fields.
 */
data class ClaimResponseV3(
    val awardedCompensation: Int?,
    val cardNumber: String?,
    val claimDate: String?,
    val claimId: Int?,
    val claimPriority: Int?,
    val claimStatus: String?,
    val claimType: String?,
    val claimV3Documents: List<ClaimV3Document>?,
    val claimant: Claimant?,
    val clientAccountId: Int?,
    val clientExpectation: String?,
    val content: String?,
    val dateOfConsider: String?,
    val externalStatus: String?,
    val externalType: String?,
    val formOfPayment: String?,
    val formOfResponse: String?,
    val paymentDate: String?,
    val placeOfPayment: String?,
    val planedDateOfConsideration: String?,
    val planedReactionDate: String?,
    val requestedCompensation: Int?,
    val requestedFormOfPayment: String?,
    val requestedFormOfResponse: String?,
    val response: String?,
    val responseDate: String?,
    val serviceStartDate: String?,
    val title: String?,
    val updateDate: String?,
    val validatorNumber: String?,
)
