package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName

data class AdditionalAttri(
    @field:SerializedName("code")
    val code: String,
    
    @field:SerializedName("value")
    val value: String,
) {
    /**
     * Prints both properties in the same shape as the generated form.
     */
    override fun toString(): String {
        return "AdditionalAttri(code=$code, value=$value)"
    }
}
