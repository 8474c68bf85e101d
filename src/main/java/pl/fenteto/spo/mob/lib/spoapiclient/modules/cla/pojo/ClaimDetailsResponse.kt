package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName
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

	@field:SerializedName("claimDocuments")
	val claimDocuments: List<ClaimDocumentsItem>? = null,

	@field:SerializedName("requestedFormOfPayment")
	val requestedFormOfPayment: String? = null,

	@field:SerializedName("requestedCompensation")
	val requestedCompensation: Double? = null,

	@field:SerializedName("_links")
	val links: Links? = null,

	@field:SerializedName("operatorSurname")
	val operatorSurname: Any? = null,

	@field:SerializedName("formOfPayment")
	val formOfPayment: Any? = null,

	@field:SerializedName("planedDateOfConsideration")
	val planedDateOfConsideration: String? = null,

	@field:SerializedName("operatorName")
	val operatorName: Any? = null,

	@field:SerializedName("content")
	val content: String? = null,

	@field:SerializedName("operator")
	val operator: Any? = null,

	@field:SerializedName("responseDate")
	val responseDate: String? = null,

	@field:SerializedName("claimType")
	val claimType: String? = null,

	@field:SerializedName("dateOfConsider")
	val dateOfConsider: String? = null,

	@field:SerializedName("cancellationNewClaim")
	val cancellationNewClaim: String? = null,

	@field:SerializedName("clientExpectation")
	val clientExpectation: Any? = null,

	@field:SerializedName("claimOperations")
	val claimOperations: List<ClaimOperationsItem>? = null,

	@field:SerializedName("exportToAr")
	val exportToAr: String? = null,

	@field:SerializedName("operatorOrganization")
	val operatorOrganization: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("consider1Line")
	val consider1Line: String? = null,

	@field:SerializedName("placeOfPayment")
	val placeOfPayment: Any? = null,

	@field:SerializedName("claimant")
	val claimant: Claimant? = null,

	@field:SerializedName("claimStatusDescription")
	val claimStatusDescription: String? = null,

	@field:SerializedName("ordinalNumber")
	val ordinalNumber: Int? = null,

	@field:SerializedName("cardUID")
	val cardUID: String? = null,

	@field:SerializedName("claimTypeDescription")
	val claimTypeDescription: String? = null,

	@field:SerializedName("requestedFormOfResponse")
	val requestedFormOfResponse: String? = null,

	@field:SerializedName("claimPriority")
	val claimPriority: Int? = null,

	@field:SerializedName("claimId")
	val claimId: Int? = null,

	@field:SerializedName("planedReactionDate")
	val planedReactionDate: Any? = null,

	@field:SerializedName("serviceStartDate")
	val serviceStartDate: String? = null,

	@field:SerializedName("claimDate")
	val claimDate: String? = null,

	@field:SerializedName("formOfResponse")
	val formOfResponse: String? = null,

	@field:SerializedName("response")
	val response: String? = null,

	@field:SerializedName("awardedCompensation")
	val awardedCompensation: Any? = null,

	@field:SerializedName("paymentDate")
	val paymentDate: Any? = null,

	@field:SerializedName("claimStatus")
	val claimStatus: String? = null,

	@field:SerializedName("claimFollowupId")
	val claimFollowupId: Any? = null
)
