package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName

/**
 * Properties bind to the SerializedName JSON names; any, including errors, may be null.
 */
data class InsErrorModel(
    @SerializedName("errors")
    var errors: List<Error>?,

    @SerializedName("status")
    var status: String?,
) {
    data class Error(
        @SerializedName("code")
        var code: String?,

        @SerializedName("details")
        var details: String?,

        @SerializedName("field")
        var field: String?,

        @SerializedName("message")
        var message: String?,
    )
}
