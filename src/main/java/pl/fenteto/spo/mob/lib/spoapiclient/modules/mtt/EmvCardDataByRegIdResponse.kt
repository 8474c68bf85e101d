/*
 * Gson response model: top-level card fields plus an optional list of nested Token records, with
 * timestamps and expiry kept as raw strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName as FieldKey

data class EmvCardDataByRegIdResponse(
    @field:FieldKey("cardExp") val cardExp: String,
    @field:FieldKey("created") val created: String,
    @field:FieldKey("identType") val identType: String,
    @field:FieldKey("maskCln") val maskCln: String?,
    @field:FieldKey("mode") val mode: String,
    @field:FieldKey("regState") val regState: String,
    @field:FieldKey("tokens") val tokens: List<Token>?,
) {
    /**
     * Maps one element of the tokens array.
     */
    data class Token(
        @field:FieldKey("testOnly") val testOnly: Boolean,
        @field:FieldKey("token") val token: String,
        @field:FieldKey("tokenState") val tokenState: String,
        @field:FieldKey("tokenVersion") val tokenVersion: Int,
        @field:FieldKey("validFrom") val validFrom: String,
        @field:FieldKey("validTo") val validTo: String
    )
}
