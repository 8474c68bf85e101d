/*
 * Holds the Gson-mapped response body of a settlement sale transaction, covering links, a payment
 * link and number, an error, identifiers and a status. Every property is nullable and defaults to
 * null, so any key missing from the JSON leaves its property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

data class SettlementSaleTransResponse(

	@SerializedName("_links")
	val links: List<LinksItem?>? = null,

	@SerializedName("paymentLink")
	val paymentLink: String? = null,

	@SerializedName("error")
	val error: Error? = null,

	@SerializedName("OperationSPOGID")
	val operationSPOGID: String? = null,

	@SerializedName("paymentNumber")
	val paymentNumber: String? = null,

	@SerializedName("mainTransId")
	val mainTransId: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("payTransId")
	val payTransId: Int? = null
){
	/**
	 * Mirrors a serialized exception shape with message, localized message, stack trace and
	 * suppressed entries. The suppressed list is typed only as Any?, so Gson decodes its elements
	 * into generic structures.
	 */
	data class SuppressedItem(

		@SerializedName("localizedMessage")
		val localizedMessage: String? = null,

		@SerializedName("stackTrace")
		val stackTrace: List<StackTraceItem?>? = null,

		@SerializedName("suppressed")
		val suppressed: List<Any?>? = null,

		@SerializedName("message")
		val message: String? = null
	)
}
