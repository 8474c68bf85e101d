package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * fields. The "OperationSPOGID" key is capitalised, unlike the other keys.
 */
data class SettlementSaleTransResponse(

	@ca.b_2("_links")
	val links: List<LinksItem?>? = null,

	@ca.b_2("paymentLink")
	val paymentLink: String? = null,

	@ca.b_2("error")
	val error: Error? = null,

	@ca.b_2("OperationSPOGID")
	val operationSPOGID: String? = null,

	@ca.b_2("paymentNumber")
	val paymentNumber: String? = null,

	@ca.b_2("mainTransId")
	val mainTransId: Int? = null,

	@ca.b_2("status")
	val status: String? = null,

	@ca.b_2("payTransId")
	val payTransId: Int? = null
){
	/**
	 * Entries of suppressed are typed Any?, so nested items are not mapped to SuppressedItem.
	 */
	data class SuppressedItem(

		@ca.b_2("localizedMessage")
		val localizedMessage: String? = null,

		@ca.b_2("stackTrace")
		val stackTrace: List<StackTraceItem?>? = null,

		@ca.b_2("suppressed")
		val suppressed: List<Any?>? = null,

		@ca.b_2("message")
		val message: String? = null
	)
}
