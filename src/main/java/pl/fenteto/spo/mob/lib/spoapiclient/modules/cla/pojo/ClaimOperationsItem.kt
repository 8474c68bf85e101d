/*
 * Holds one operation record of a claim as Gson maps it from JSON. Each property binds to the JSON
 * key named in its annotation, and every property is nullable, so absent keys leave null instead
 * of failing the parse.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and Gson
 * uses it, which keeps those null defaults for missing keys.
 */
data class ClaimOperationsItem(
	@field:FieldKey("operationDate") val operationDate: String? = null,
	@field:FieldKey("operationStatusDesc") val operationStatusDesc: String? = null,
	@field:FieldKey("operationStatus") val operationStatus: String? = null,
	@field:FieldKey("dateOfConsideration") val dateOfConsideration: Any? = null,
	@field:FieldKey("executorOrganization") val executorOrganization: Any? = null,
	@field:FieldKey("planedDateOfReaction") val planedDateOfReaction: Any? = null,
	@field:FieldKey("operatorSurname") val operatorSurname: Any? = null,
	@field:FieldKey("formOfPayment") val formOfPayment: Any? = null,
	@field:FieldKey("planedDateOfConsideration") val planedDateOfConsideration: String? = null,
	@field:FieldKey("operatorName") val operatorName: Any? = null,
	@field:FieldKey("operator") val operator: Any? = null,
	@field:FieldKey("responseDate") val responseDate: Any? = null,
	@field:FieldKey("claimType") val claimType: String? = null,
	@field:FieldKey("executor") val executor: String? = null,
	@field:FieldKey("operationId") val operationId: Int? = null,
	@field:FieldKey("operatorOrganization") val operatorOrganization: Any? = null,
	@field:FieldKey("placeOfPayment") val placeOfPayment: Any? = null,
	@field:FieldKey("claimCategoryDescription") val claimCategoryDescription: String? = null,
	@field:FieldKey("ordinalNumber") val ordinalNumber: Int? = null,
	@field:FieldKey("claimTypeDescription") val claimTypeDescription: String? = null,
	@field:FieldKey("claimId") val claimId: Int? = null,
	@field:FieldKey("executorName") val executorName: String? = null,
	@field:FieldKey("formOfResponse") val formOfResponse: Any? = null,
	@field:FieldKey("response") val response: Any? = null,
	@field:FieldKey("awardedCompensation") val awardedCompensation: Any? = null,
	@field:FieldKey("executorSurname") val executorSurname: String? = null,
	@field:FieldKey("comment") val comment: Any? = null,
	@field:FieldKey("operationType") val operationType: String? = null,
	@field:FieldKey("paymentDate") val paymentDate: Any? = null,
)
