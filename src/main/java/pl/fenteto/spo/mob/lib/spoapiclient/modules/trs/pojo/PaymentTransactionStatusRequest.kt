/*
 * Gson-serialized request carrying a transaction's id, payment number, status and type. Every
 * property defaults to null, so callers set only the ones they need.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey

data class PaymentTransactionStatusRequest(
	@FieldKey("payTranStatus")
	var payTranStatus: String? = null,
	@FieldKey("payTransId")
	var payTransId: Int? = null,
	@FieldKey("paymentNumber")
	var paymentNumber: String? = null,
	@FieldKey("paymentType")
	var paymentType: String? = null
)
