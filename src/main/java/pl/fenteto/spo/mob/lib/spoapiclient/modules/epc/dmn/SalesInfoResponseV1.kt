package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * each value needs a null check before use. equals and hashCode compare all fields, nested lists
 * included.
 */
data class SalesInfoResponseV1 (

	@b_2("success")
	val success: Boolean? = null,
	@b_2("error")
	val error: Error? = null,
	@b_2("id_sale")
	val idSale: Long? = null,
	@b_2("status")
	val status: String? = null,
	@b_2("is_refund")
	val is_refund: Boolean? = null,
	@b_2("is_chargeback")
	val is_chargeback: Boolean? = null,
	@b_2("is_reversal")
	val is_reversal: Boolean? = null,
	@b_2("amount")
	val amount: Float? = null,
	@b_2("date")
	val date: String? = null,
	@b_2("clearing_date")
	val clearingDate: String? = null,
	@b_2("currency")
	val currency: String? = null,
	@b_2("description")
	val description: String? = null,
	@b_2("card")
	val card: Card? = null,
	@b_2("customer")
	val customer: Customer? = null,
	@b_2("account")
	val account: Account? = null,
	@b_2("reversals")
	val reversals: List<Reversals>? = null,
	@b_2("refunds")
	val refunds: List<Refunds>? = null,
	@b_2("chargebacks")
	val chargebacks: List<Chargebacks>? = null,
	@b_2("id_account")
	val idAccount: Int? = null,
	@b_2("is_disposed")
	val isDisposed: Boolean? = null

) {

	/**
	 * The error_* and processor_error_* values are kept apart, and any of them may be null.
	 */
	data class Error (
		@b_2("error_number")
		val errorNumber: String? = null,
		@b_2("error_description")
		val errorDescription: String? = null,
		@b_2("id_error")
		val idError: Int? = null,
		@b_2("processor_error_number")
		val processorErrorNumber: String? = null,
		@b_2("processor_error_description")
		val processorErrorDescription: String? = null
	)

	/**
	 * expirationMonth is an Int but expirationYear is a String, so one must be converted before
	 * the two are compared or combined.
	 */
	data class Card (
		@b_2("name")
		val name: String? = null,
		@b_2("number")
		val number: String? = null,
		@b_2("expiration_month")
		val expirationMonth: Int? = null,
		@b_2("expiration_year")
		val expirationYear: String? = null
	)

	data class Customer (
		@b_2("name")
		val name: String? = null,
		@b_2("email")
		val email: String? = null
	)

	data class Account (
		@b_2("name")
		val name: String? = null,
		@b_2("number")
		val number: String? = null
	)

	/**
	 * A reversals, refunds or chargebacks list may be null as well as empty, and every field of
	 * each item may be null on its own.
	 */
	data class Reversals (
		@b_2("id_reversal")
		val idReversal: Int? = null,
		@b_2("date")
		val date: String? = null,
		@b_2("code")
		val code: String? = null,
		@b_2("description")
		val description: String? = null
	)

	data class Refunds (
		@b_2("id_refund")
		val idRefund: Int? = null,
		@b_2("date")
		val date: String? = null,
		@b_2("amount")
		val amount: Float? = null,
		@b_2("description")
		val description: String? = null
	)

	data class Chargebacks (
		@b_2("id_chargeback")
		val idChargeback: Int? = null,
		@b_2("date")
		val date: String? = null,
		@b_2("amount")
		val amount: Float? = null,
		@b_2("code")
		val code: String? = null,
		@b_2("description")
		val description: String? = null
	)
}
