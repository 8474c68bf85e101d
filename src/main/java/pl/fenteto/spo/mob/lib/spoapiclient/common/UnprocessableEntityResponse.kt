package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing errors list or status.
 */
data class UnprocessableEntityResponse(
    @field:SerializedName("errors") var errors: List<Error>?,
    @field:SerializedName("status") var status: String?
) {
    data class Error(
        @field:SerializedName("code") var code: String?,
        @field:SerializedName("details") var details: String?,
        @field:SerializedName("field") var field: String?,
        @field:SerializedName("message") var message: String?
    )
}
