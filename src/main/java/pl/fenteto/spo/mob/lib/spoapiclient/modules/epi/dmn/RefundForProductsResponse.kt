/*
 * Holds a refund-for-products reply as Gson reads it from JSON. The outer class carries a
 * product's identifiers and sale price, and a list of nested RefundAttriData entries holds the
 * refund and deduction fields. Every property is nullable, so a key missing from the JSON leaves
 * that property null instead of failing, and callers must null-check each value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class RefundForProductsResponse(
    @field:FieldKey("clientAccountId")
    val clientAccountId: Int?,
    @field:FieldKey("codedPgid")
    val codedPgid: String?,
    @field:FieldKey("pgid")
    val pgid: String?,
    @field:FieldKey("productDefinitionId")
    val productDefinitionId: Int?,
    @field:FieldKey("salePrice")
    val salePrice: Int?,
    @field:FieldKey("refundAttriData")
    val refundAttriData: List<RefundAttriData?>?
) {
    /**
     * It is declared without inner, so Gson can build it without an outer instance. A JSON null
     * inside the array becomes a null list element.
     */
    data class RefundAttriData(
        @field:FieldKey("aftActRDeductionType")
        val aftActRDeductionType: String?,
        @field:FieldKey("aftActRDeductionValue")
        val aftActRDeductionValue: Int?,
        @field:FieldKey("afterActRAvailable")
        val afterActRAvailable: Boolean?,
        @field:FieldKey("afterActRDuration")
        val afterActRDuration: Int?,
        @field:FieldKey("befActRDeductionType")
        val befActRDeductionType: String?,
        @field:FieldKey("befActRDeductionValue")
        val befActRDeductionValue: Int?,
        @field:FieldKey("beforeActRAvailable")
        val beforeActRAvailable: Boolean?,
        @field:FieldKey("dateFrom")
        val dateFrom: String?,
        @field:FieldKey("dateTo")
        val dateTo: String?,
        @field:FieldKey("deductionAmountAfterActR")
        val deductionAmountAfterActR: Int?,
        @field:FieldKey("deductionAmountBefActR")
        val deductionAmountBefActR: Int?,
        @field:FieldKey("deductionAmountMisR")
        val deductionAmountMisR: Int?,
        @field:FieldKey("defDescription")
        val defDescription: String?,
        @field:FieldKey("definitionCode")
        val definitionCode: String?,
        @field:FieldKey("mistakeRAvailable")
        val mistakeRAvailable: Boolean?,
        @field:FieldKey("mistakeRDuration")
        val mistakeRDuration: Int?,
        @field:FieldKey("refundAmountBefActR")
        val refundAmountBefActR: Int?,
        @field:FieldKey("refundAmountMisR")
        val refundAmountMisR: Int?,
        @field:FieldKey("refundAmountAfterActR")
        val refundAmountAfterActR: Int?,
        @field:FieldKey("refundAttriId")
        val refundAttriId: Int?
    )
}
