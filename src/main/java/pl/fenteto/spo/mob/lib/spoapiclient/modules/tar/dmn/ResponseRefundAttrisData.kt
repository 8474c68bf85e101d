/*
 * Models a paged refund-attribute response for Gson: the top-level object wraps an embedded list
 * of refund definitions plus Page metadata, with JSON keys mapped through the aliased
 * SerializedName annotation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Both parts are nullable, so readers must handle a response lacking _embedded or page.
 */
data class ResponseRefundAttrisData (
    @FieldKey("_embedded") var embedded : Embedded?,
    @FieldKey("page") var page: Page?
) {

    /**
     * Holds the definition list read from the sPORefundAttriDataList key nested inside _embedded.
     */
    data class Embedded(

        @FieldKey("sPORefundAttriDataList") var sPORefundAttriDataList : List<SPORefundAttriData>?
    )

    /**
     * One refund definition, with separate before-act and after-act availability and deduction
     * settings, mistake-refund availability and duration, a date range and status.
     */
    data class SPORefundAttriData(

        @FieldKey("refundAttriId") var refundAttriId: Int?,
        @FieldKey("aftActRDeductionType") var aftActRDeductionType: String?,
        @FieldKey("aftActRDeductionValue") var aftActRDeductionValue : Int?,
        @FieldKey("afterActRAvailable") var afterActRAvailable : Boolean?,
        @FieldKey("afterActRDuration") var afterActRDuration : Int?,
        @FieldKey("befActRDeductionType") var befActRDeductionType : String?,
        @FieldKey("befActRDeductionValue") var befActRDeductionValue : Int?,
        @FieldKey("beforeActRAvailable") var beforeActRAvailable : Boolean?,
        @FieldKey("dateFrom") var dateFrom : String?,
        @FieldKey("dateTo") var dateTo : String?,
        @FieldKey("defDescription") var defDescription : String?,
        @FieldKey("definitionCode") var definitionCode : String?,
        @FieldKey("mistakeRAvailable") var mistakeRAvailable : Boolean?,
        @FieldKey("mistakeRDuration") var mistakeRDuration : Int?,
        @FieldKey("refundDefinitionStatus") var refundDefinitionStatus : String?
    )
}
