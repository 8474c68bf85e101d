package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the payload leaves null, and the Any? fields keep
 * whatever value type arrives.
 */
data class PaymentTransResponse(
    @SerializedName("aggrProcessType")
    var aggrProcessType: String?,
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("cardDebitStatus")
    var cardDebitStatus: Any?,
    @SerializedName("cdStatusSetDateTime")
    var cdStatusSetDateTime: Any?,
    @SerializedName("_links")
    var links: Links?,
    @SerializedName("payTranStatus")
    var payTranStatus: String?,
    @SerializedName("payTransId")
    var payTransId: Int?,
    @SerializedName("payTransType")
    var payTransType: String?,
    @SerializedName("paymentLink")
    var paymentLink: String?,
    @SerializedName("paymentNumber")
    var paymentNumber: Any?,
    @SerializedName("paymentType")
    var paymentType: String?
) {
    /**
     * Bound to the "_links" key, not to "links".
     */
    data class Links(
        @SerializedName("self")
        var self: Self?
    ) {
        data class Self(
            @SerializedName("href")
            var href: String?
        )
    }
}
