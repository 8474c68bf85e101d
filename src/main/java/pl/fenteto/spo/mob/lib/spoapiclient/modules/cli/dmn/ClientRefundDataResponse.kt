/*
 * Models a paged refund-data response read by Gson. The "_embedded" wrapper holds one entry per
 * client refund, and each entry holds its own list of dated refund records. The shared Links and
 * Page types carry navigation and paging. Every property is nullable, so callers must handle
 * missing keys, lists and entries.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClientRefundDataResponse(
    @FieldKey("_embedded")
    val embedded: Embedded?,
    @FieldKey("_links")
    val links: Links?,
    @FieldKey("page")
    val page: Page?
) {
    /**
     * Wraps the "_embedded" key; a null list means the key was absent, which is not the same as an
     * empty array.
     */
    data class Embedded(
        @FieldKey("sPORefundList")
        val sPORefundList: List<SPORefundList>?
    ) {
        data class SPORefundList(
            @FieldKey("clientAccountId")
            val clientAccountId: Int?,
            @FieldKey("refundId")
            val refundId: Int?,
            @FieldKey("clientId")
            val clientId: Int?,
            @FieldKey("refFirstName")
            val refFirstName: String?,
            @FieldKey("refSurname")
            val refSurname: String?,
            @FieldKey("spoRefundData")
            val spoRefundData: List<SpoRefundData>?,
            @FieldKey("_links")
            val links: Links?
        ) {
            /**
             * Keeps refDateFrom and refDateTo as raw strings; no date parsing happens in this
             * type.
             */
            data class SpoRefundData(
                @FieldKey("description")
                val description: String?,
                @FieldKey("refundType")
                val refundType: String?,
                @FieldKey("refDataId")
                val refDataId: Int?,
                @FieldKey("refDateFrom")
                val refDateFrom: String?,
                @FieldKey("refDateTo")
                val refDateTo: String?,
                @FieldKey("accountNumber")
            val accountNumber: String?
            )
        }
    }
}
