/*
 * Gathers nullable complaint data, such as card, date, priority, type, expectation, content and
 * title, with a nested ClaimantRequest and a Document list.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

/**
 * As a data class it gets value equality and copy(), so a changed complaint can be built from an
 * existing one.
 */
data class ComplaintRequest(
    val cardNumber: String?,
    val claimDate: String?,
    val claimPriority: Int?,
    val claimType: String?,
    val claimant: ClaimantRequest?,
    val clientAccountId: Int?,
    val clientExpectation: String?,
    val content: String?,
    val documents: List<Document>?,
    val requestedCompensation: Int?,
    val requestedFormOfPayment: String?,
    val requestedFormOfResponse: String?,
    val title: String?,
    val validatorNumber: String?
)
