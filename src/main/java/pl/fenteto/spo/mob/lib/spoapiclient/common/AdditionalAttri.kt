/*
 * Holds one code/value pair, which Gson maps from the JSON keys "code" and "value".
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName as FieldKey

data class AdditionalAttri(
    @field:FieldKey("code")
    val code: String,
    
    @field:FieldKey("value")
    val value: String,
) {
    override fun toString(): String {
        return "AdditionalAttri(code=$code, value=$value)"
    }
}
