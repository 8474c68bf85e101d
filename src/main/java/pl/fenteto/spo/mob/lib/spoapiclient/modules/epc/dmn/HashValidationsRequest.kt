package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * hash is the only parameter without a default, so every request must supply it; all other fields
 * start null and, being var, can be set later.
 */
data class HashValidationsRequest(
	@SerializedName("amount")
	var amount: String? = null,

	@SerializedName("avsResult")
	var avsResult: String? = null,

	@SerializedName("currency")
	var currency: String? = null,

	@SerializedName("customerId")
	var customerId: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("errorCode")
	var errorCode: Int? = null,

	@SerializedName("errorText")
	var errorText: String? = null,

	@SerializedName("fraudScore")
	var fraudScore: String? = null,

	@SerializedName("hash")
	var hash: String,

	@SerializedName("idAuthorization")
	var idAuthorization: Int? = null,

	@SerializedName("idError")
	var idError: Int? = null,

	@SerializedName("idSale")
	var idSale: Int? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("timestamp")
	var timestamp: Int? = null,

	@SerializedName("idToken")
	var idToken: String? = null,
)
