package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the fields they need.
 */
data class PaymentTransactionStatusRequest(
	@SerializedName("payTranStatus")
	var payTranStatus: String? = null,
	@SerializedName("payTransId")
	var payTransId: Int? = null,
	@SerializedName("paymentNumber")
	var paymentNumber: String? = null,
	@SerializedName("paymentType")
	var paymentType: String? = null
)
