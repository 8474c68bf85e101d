/*
 * Gson maps a sale-information JSON response onto these nested data classes: one top-level object
 * holds a status flag, an optional error block, the sale fields, and card, customer and account
 * objects plus lists of reversals, refunds and chargebacks. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves its property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Nothing here ties success to error, so callers must check both. The id_sale value
 * is a Long, while id_account is an Int.
 */
data class SalesInfoResponseV1 (

	@SerializedName("success")
	val success: Boolean? = null,
	@SerializedName("error")
	val error: Error? = null,
	@SerializedName("id_sale")
	val idSale: Long? = null,
	@SerializedName("status")
	val status: String? = null,
	@SerializedName("is_refund")
	val is_refund: Boolean? = null,
	@SerializedName("is_chargeback")
	val is_chargeback: Boolean? = null,
	@SerializedName("is_reversal")
	val is_reversal: Boolean? = null,
	@SerializedName("amount")
	val amount: Float? = null,
	@SerializedName("date")
	val date: String? = null,
	@SerializedName("clearing_date")
	val clearingDate: String? = null,
	@SerializedName("currency")
	val currency: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("card")
	val card: Card? = null,
	@SerializedName("customer")
	val customer: Customer? = null,
	@SerializedName("account")
	val account: Account? = null,
	@SerializedName("reversals")
	val reversals: List<Reversals>? = null,
	@SerializedName("refunds")
	val refunds: List<Refunds>? = null,
	@SerializedName("chargebacks")
	val chargebacks: List<Chargebacks>? = null,
	@SerializedName("id_account")
	val idAccount: Int? = null,
	@SerializedName("is_disposed")
	val isDisposed: Boolean? = null

) {

	/**
	 * Error codes arrive as strings, while id_error is an Int. The processor_ pair is a separate
	 * set of fields alongside the plain error pair.
	 */
	data class Error (
		@SerializedName("error_number")
		val errorNumber: String? = null,
		@SerializedName("error_description")
		val errorDescription: String? = null,
		@SerializedName("id_error")
		val idError: Int? = null,
		@SerializedName("processor_error_number")
		val processorErrorNumber: String? = null,
		@SerializedName("processor_error_description")
		val processorErrorDescription: String? = null
	)

	/**
	 * The expiration month is read as an Int, but the year is kept as a String, so comparing them
	 * needs a conversion.
	 */
	data class Card (
		@SerializedName("name")
		val name: String? = null,
		@SerializedName("number")
		val number: String? = null,
		@SerializedName("expiration_month")
		val expirationMonth: Int? = null,
		@SerializedName("expiration_year")
		val expirationYear: String? = null
	)

	data class Customer (
		@SerializedName("name")
		val name: String? = null,
		@SerializedName("email")
		val email: String? = null
	)

	data class Account (
		@SerializedName("name")
		val name: String? = null,
		@SerializedName("number")
		val number: String? = null
	)

	/**
	 * Reversal entries carry a code but no amount.
	 */
	data class Reversals (
		@SerializedName("id_reversal")
		val idReversal: Int? = null,
		@SerializedName("date")
		val date: String? = null,
		@SerializedName("code")
		val code: String? = null,
		@SerializedName("description")
		val description: String? = null
	)

	/**
	 * Refund entries carry an amount but no code.
	 */
	data class Refunds (
		@SerializedName("id_refund")
		val idRefund: Int? = null,
		@SerializedName("date")
		val date: String? = null,
		@SerializedName("amount")
		val amount: Float? = null,
		@SerializedName("description")
		val description: String? = null
	)

	/**
	 * Chargeback entries carry both an amount and a code.
	 */
	data class Chargebacks (
		@SerializedName("id_chargeback")
		val idChargeback: Int? = null,
		@SerializedName("date")
		val date: String? = null,
		@SerializedName("amount")
		val amount: Float? = null,
		@SerializedName("code")
		val code: String? = null,
		@SerializedName("description")
		val description: String? = null
	)
}
