package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Items sit under the "_embedded" key and paging data under "page"; either may be null.
 */
data class ResponseRefundAttrisData (
    @SerializedName("_embedded") var embedded : Embedded?,
    @SerializedName("page") var page: Page?
) {

    /**
     * The key keeps the "sPO" prefix exactly as written, lowercase first letter included.
     */
    data class Embedded(

        @SerializedName("sPORefundAttriDataList") var sPORefundAttriDataList : List<SPORefundAttriData>?
    )

    /**
     * Every field is nullable and mutable. dateFrom and dateTo stay as unparsed strings.
     */
    data class SPORefundAttriData(

        @SerializedName("refundAttriId") var refundAttriId: Int?,
        @SerializedName("aftActRDeductionType") var aftActRDeductionType: String?,
        @SerializedName("aftActRDeductionValue") var aftActRDeductionValue : Int?,
        @SerializedName("afterActRAvailable") var afterActRAvailable : Boolean?,
        @SerializedName("afterActRDuration") var afterActRDuration : Int?,
        @SerializedName("befActRDeductionType") var befActRDeductionType : String?,
        @SerializedName("befActRDeductionValue") var befActRDeductionValue : Int?,
        @SerializedName("beforeActRAvailable") var beforeActRAvailable : Boolean?,
        @SerializedName("dateFrom") var dateFrom : String?,
        @SerializedName("dateTo") var dateTo : String?,
        @SerializedName("defDescription") var defDescription : String?,
        @SerializedName("definitionCode") var definitionCode : String?,
        @SerializedName("mistakeRAvailable") var mistakeRAvailable : Boolean?,
        @SerializedName("mistakeRDuration") var mistakeRDuration : Int?,
        @SerializedName("refundDefinitionStatus") var refundDefinitionStatus : String?
    )
}
