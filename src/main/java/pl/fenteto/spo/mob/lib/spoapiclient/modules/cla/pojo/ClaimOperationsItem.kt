package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor on the JVM, and
 * any key absent from the payload stays null. Fields typed Any? hold whatever value was read,
 * unconverted, so check the runtime type before use. SerializedName is applied to the backing field, so
 * a property can be renamed only if its key string is kept.
 */
data class ClaimOperationsItem(
	@field:SerializedName("operationDate") val operationDate: String? = null,
	@field:SerializedName("operationStatusDesc") val operationStatusDesc: String? = null,
	@field:SerializedName("operationStatus") val operationStatus: String? = null,
	@field:SerializedName("dateOfConsideration") val dateOfConsideration: Any? = null,
	@field:SerializedName("executorOrganization") val executorOrganization: Any? = null,
	@field:SerializedName("planedDateOfReaction") val planedDateOfReaction: Any? = null,
	@field:SerializedName("operatorSurname") val operatorSurname: Any? = null,
	@field:SerializedName("formOfPayment") val formOfPayment: Any? = null,
	@field:SerializedName("planedDateOfConsideration") val planedDateOfConsideration: String? = null,
	@field:SerializedName("operatorName") val operatorName: Any? = null,
	@field:SerializedName("operator") val operator: Any? = null,
	@field:SerializedName("responseDate") val responseDate: Any? = null,
	@field:SerializedName("claimType") val claimType: String? = null,
	@field:SerializedName("executor") val executor: String? = null,
	@field:SerializedName("operationId") val operationId: Int? = null,
	@field:SerializedName("operatorOrganization") val operatorOrganization: Any? = null,
	@field:SerializedName("placeOfPayment") val placeOfPayment: Any? = null,
	@field:SerializedName("claimCategoryDescription") val claimCategoryDescription: String? = null,
	@field:SerializedName("ordinalNumber") val ordinalNumber: Int? = null,
	@field:SerializedName("claimTypeDescription") val claimTypeDescription: String? = null,
	@field:SerializedName("claimId") val claimId: Int? = null,
	@field:SerializedName("executorName") val executorName: String? = null,
	@field:SerializedName("formOfResponse") val formOfResponse: Any? = null,
	@field:SerializedName("response") val response: Any? = null,
	@field:SerializedName("awardedCompensation") val awardedCompensation: Any? = null,
	@field:SerializedName("executorSurname") val executorSurname: String? = null,
	@field:SerializedName("comment") val comment: Any? = null,
	@field:SerializedName("operationType") val operationType: String? = null,
	@field:SerializedName("paymentDate") val paymentDate: Any? = null,
)
