package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName

/**
 * Dates and states stay raw strings; maskCln and tokens may be null.
 */
data class EmvCardDataByRegIdResponse(
    @field:SerializedName("cardExp") val cardExp: String,
    @field:SerializedName("created") val created: String,
    @field:SerializedName("identType") val identType: String,
    @field:SerializedName("maskCln") val maskCln: String?,
    @field:SerializedName("mode") val mode: String,
    @field:SerializedName("regState") val regState: String,
    @field:SerializedName("tokens") val tokens: List<Token>?,
) {
    /**
     * validFrom and validTo are strings, so comparing validity needs parsing first.
     */
    data class Token(
        @field:SerializedName("testOnly") val testOnly: Boolean,
        @field:SerializedName("token") val token: String,
        @field:SerializedName("tokenState") val tokenState: String,
        @field:SerializedName("tokenVersion") val tokenVersion: Int,
        @field:SerializedName("validFrom") val validFrom: String,
        @field:SerializedName("validTo") val validTo: String
    )
}
