/*
 * Gson model of an error body holding a status and a list of per-field errors. Every property is
 * nullable, so missing JSON keys come back as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName as FieldKey

data class UnprocessableEntityResponse(
    @field:FieldKey("errors") var errors: List<Error>?,
    @field:FieldKey("status") var status: String?
) {
    data class Error(
        @field:FieldKey("code") var code: String?,
        @field:FieldKey("details") var details: String?,
        @field:FieldKey("field") var field: String?,
        @field:FieldKey("message") var message: String?
    )
}
