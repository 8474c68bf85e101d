package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values, and readers must handle null for each one. Properties typed Any? carry no declared type,
 * so callers must check the runtime type before using them. Dates such as claimDate and
 * responseDate are kept as unparsed String. The SerializedName name matches the property name except for
 * links, which is given "_links". Generated equals and copy() cover every property, the lists
 * included.
 */
data class ClaimDetailsResponse(

	@field:b_2("claimDocuments")
	val claimDocuments: List<ClaimDocumentsItem>? = null,

	@field:b_2("requestedFormOfPayment")
	val requestedFormOfPayment: String? = null,

	@field:b_2("requestedCompensation")
	val requestedCompensation: Double? = null,

	@field:b_2("_links")
	val links: Links? = null,

	@field:b_2("operatorSurname")
	val operatorSurname: Any? = null,

	@field:b_2("formOfPayment")
	val formOfPayment: Any? = null,

	@field:b_2("planedDateOfConsideration")
	val planedDateOfConsideration: String? = null,

	@field:b_2("operatorName")
	val operatorName: Any? = null,

	@field:b_2("content")
	val content: String? = null,

	@field:b_2("operator")
	val operator: Any? = null,

	@field:b_2("responseDate")
	val responseDate: String? = null,

	@field:b_2("claimType")
	val claimType: String? = null,

	@field:b_2("dateOfConsider")
	val dateOfConsider: String? = null,

	@field:b_2("cancellationNewClaim")
	val cancellationNewClaim: String? = null,

	@field:b_2("clientExpectation")
	val clientExpectation: Any? = null,

	@field:b_2("claimOperations")
	val claimOperations: List<ClaimOperationsItem>? = null,

	@field:b_2("exportToAr")
	val exportToAr: String? = null,

	@field:b_2("operatorOrganization")
	val operatorOrganization: Any? = null,

	@field:b_2("id")
	val id: Int? = null,

	@field:b_2("consider1Line")
	val consider1Line: String? = null,

	@field:b_2("placeOfPayment")
	val placeOfPayment: Any? = null,

	@field:b_2("claimant")
	val claimant: Claimant? = null,

	@field:b_2("claimStatusDescription")
	val claimStatusDescription: String? = null,

	@field:b_2("ordinalNumber")
	val ordinalNumber: Int? = null,

	@field:b_2("cardUID")
	val cardUID: String? = null,

	@field:b_2("claimTypeDescription")
	val claimTypeDescription: String? = null,

	@field:b_2("requestedFormOfResponse")
	val requestedFormOfResponse: String? = null,

	@field:b_2("claimPriority")
	val claimPriority: Int? = null,

	@field:b_2("claimId")
	val claimId: Int? = null,

	@field:b_2("planedReactionDate")
	val planedReactionDate: Any? = null,

	@field:b_2("serviceStartDate")
	val serviceStartDate: String? = null,

	@field:b_2("claimDate")
	val claimDate: String? = null,

	@field:b_2("formOfResponse")
	val formOfResponse: String? = null,

	@field:b_2("response")
	val response: String? = null,

	@field:b_2("awardedCompensation")
	val awardedCompensation: Any? = null,

	@field:b_2("paymentDate")
	val paymentDate: Any? = null,

	@field:b_2("claimStatus")
	val claimStatus: String? = null,

	@field:b_2("claimFollowupId")
	val claimFollowupId: Any? = null
)
