/*
 * Error reply: a status plus a list of error entries; Gson's SerializedName, aliased FieldKey,
 * binds each nullable property to its JSON key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName as FieldKey

data class InsErrorModel(
    @FieldKey("errors")
    var errors: List<Error>?,

    @FieldKey("status")
    var status: String?,
) {
    data class Error(
        @FieldKey("code")
        var code: String?,

        @FieldKey("details")
        var details: String?,

        @FieldKey("field")
        var field: String?,

        @FieldKey("message")
        var message: String?,
    )
}
