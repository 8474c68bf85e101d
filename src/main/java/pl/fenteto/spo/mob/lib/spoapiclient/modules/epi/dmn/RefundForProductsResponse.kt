package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName

data class RefundForProductsResponse(
    @field:SerializedName("clientAccountId")
    val clientAccountId: Int?,
    @field:SerializedName("codedPgid")
    val codedPgid: String?,
    @field:SerializedName("pgid")
    val pgid: String?,
    @field:SerializedName("productDefinitionId")
    val productDefinitionId: Int?,
    @field:SerializedName("salePrice")
    val salePrice: Int?,
    @field:SerializedName("refundAttriData")
    val refundAttriData: List<RefundAttriData?>?
) {
    /**
     * Amounts, durations and deduction values are plain Int? with no unit attached. dateFrom and
     * dateTo stay raw strings, so nothing here parses or orders them.
     */
    data class RefundAttriData(
        @field:SerializedName("aftActRDeductionType")
        val aftActRDeductionType: String?,
        @field:SerializedName("aftActRDeductionValue")
        val aftActRDeductionValue: Int?,
        @field:SerializedName("afterActRAvailable")
        val afterActRAvailable: Boolean?,
        @field:SerializedName("afterActRDuration")
        val afterActRDuration: Int?,
        @field:SerializedName("befActRDeductionType")
        val befActRDeductionType: String?,
        @field:SerializedName("befActRDeductionValue")
        val befActRDeductionValue: Int?,
        @field:SerializedName("beforeActRAvailable")
        val beforeActRAvailable: Boolean?,
        @field:SerializedName("dateFrom")
        val dateFrom: String?,
        @field:SerializedName("dateTo")
        val dateTo: String?,
        @field:SerializedName("deductionAmountAfterActR")
        val deductionAmountAfterActR: Int?,
        @field:SerializedName("deductionAmountBefActR")
        val deductionAmountBefActR: Int?,
        @field:SerializedName("deductionAmountMisR")
        val deductionAmountMisR: Int?,
        @field:SerializedName("defDescription")
        val defDescription: String?,
        @field:SerializedName("definitionCode")
        val definitionCode: String?,
        @field:SerializedName("mistakeRAvailable")
        val mistakeRAvailable: Boolean?,
        @field:SerializedName("mistakeRDuration")
        val mistakeRDuration: Int?,
        @field:SerializedName("refundAmountBefActR")
        val refundAmountBefActR: Int?,
        @field:SerializedName("refundAmountMisR")
        val refundAmountMisR: Int?,
        @field:SerializedName("refundAmountAfterActR")
        val refundAmountAfterActR: Int?,
        @field:SerializedName("refundAttriId")
        val refundAttriId: Int?
    )
}
