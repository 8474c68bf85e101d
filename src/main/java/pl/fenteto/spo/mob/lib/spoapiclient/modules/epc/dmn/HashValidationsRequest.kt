/*
 * Request body for a hash validation call, written by Gson under the keys named in each FieldKey
 * annotation. Every property is a mutable var defaulting to null except hash, which has no default
 * and must be supplied at construction.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * errorCode, idAuthorization, idError, idSale and timestamp are Int, so they serialize as JSON
 * numbers, while amount and fraudScore are strings and go out quoted.
 */
data class HashValidationsRequest(
	@FieldKey("amount")
	var amount: String? = null,

	@FieldKey("avsResult")
	var avsResult: String? = null,

	@FieldKey("currency")
	var currency: String? = null,

	@FieldKey("customerId")
	var customerId: String? = null,

	@FieldKey("description")
	var description: String? = null,

	@FieldKey("errorCode")
	var errorCode: Int? = null,

	@FieldKey("errorText")
	var errorText: String? = null,

	@FieldKey("fraudScore")
	var fraudScore: String? = null,

	@FieldKey("hash")
	var hash: String,

	@FieldKey("idAuthorization")
	var idAuthorization: Int? = null,

	@FieldKey("idError")
	var idError: Int? = null,

	@FieldKey("idSale")
	var idSale: Int? = null,

	@FieldKey("status")
	var status: String? = null,

	@FieldKey("timestamp")
	var timestamp: Int? = null,

	@FieldKey("idToken")
	var idToken: String? = null,
)
