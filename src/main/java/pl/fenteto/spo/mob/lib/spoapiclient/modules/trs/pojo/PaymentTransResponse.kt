/*
 * Gson-mapped response describing one payment transaction: its amount, identifiers, status strings
 * and a nested self link. Every property is nullable, so a key missing from the JSON simply leaves
 * that property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey

data class PaymentTransResponse(
    @FieldKey("aggrProcessType")
    var aggrProcessType: String?,
    @FieldKey("amount")
    var amount: Int?,
    @FieldKey("cardDebitStatus")
    var cardDebitStatus: Any?,
    @FieldKey("cdStatusSetDateTime")
    var cdStatusSetDateTime: Any?,
    @FieldKey("_links")
    var links: Links?,
    @FieldKey("payTranStatus")
    var payTranStatus: String?,
    @FieldKey("payTransId")
    var payTransId: Int?,
    @FieldKey("payTransType")
    var payTransType: String?,
    @FieldKey("paymentLink")
    var paymentLink: String?,
    @FieldKey("paymentNumber")
    var paymentNumber: Any?,
    @FieldKey("paymentType")
    var paymentType: String?
) {
    /**
     * Mirrors the JSON shape {"_links":{"self":{"href":...}}}. The annotation on links maps the
     * outer key, which starts with an underscore.
     */
    data class Links(
        @FieldKey("self")
        var self: Self?
    ) {
        data class Self(
            @FieldKey("href")
            var href: String?
        )
    }
}
