package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Refund entries sit under "_embedded" and paging under "page"; either may be null, so read both
 * with null checks.
 */
data class ClientRefundDataResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("page")
    val page: Page?
) {
    data class Embedded(
        @SerializedName("sPORefundList")
        val sPORefundList: List<SPORefundList>?
    ) {
        /**
         * One client's refunds. Its links use the shared common Links type, not a nested one.
         */
        data class SPORefundList(
            @SerializedName("clientAccountId")
            val clientAccountId: Int?,
            @SerializedName("refundId")
            val refundId: Int?,
            @SerializedName("clientId")
            val clientId: Int?,
            @SerializedName("refFirstName")
            val refFirstName: String?,
            @SerializedName("refSurname")
            val refSurname: String?,
            @SerializedName("spoRefundData")
            val spoRefundData: List<SpoRefundData>?,
            @SerializedName("_links")
            val links: Links?
        ) {
            /**
             * Dates and account number are kept as raw strings and are not parsed here.
             */
            data class SpoRefundData(
                @SerializedName("description")
                val description: String?,
                @SerializedName("refundType")
                val refundType: String?,
                @SerializedName("refDataId")
                val refDataId: Int?,
                @SerializedName("refDateFrom")
                val refDateFrom: String?,
                @SerializedName("refDateTo")
                val refDateTo: String?,
                @SerializedName("accountNumber")
            val accountNumber: String?
            )
        }
    }
}
