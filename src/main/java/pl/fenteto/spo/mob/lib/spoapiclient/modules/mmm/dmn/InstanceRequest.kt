/*
 * Models an installation request body as nested Kotlin data classes that Gson maps to JSON. The
 * outer class carries device and version details, plus optional nested objects and lists. Each
 * nested class is one JSON object inside those lists or the user field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

data class InstanceRequest(
    @field:FieldKey("detailVersionNumber")
    var number: String? = null,

    @field:FieldKey("deviceOSVer")
    var deviceOsVer: String,

    @field:FieldKey("mobileApplicationUser")
    var mobileApplicationUser: MobileApplicationUserResource? = null,

    @field:FieldKey("maUserConsents")
    var maUserConsents: List<MAUserConsentResource>? = null,

    @field:FieldKey("maIConfAdditionalAttris")
    var maIConfAdditionalAttris: List<MAIConfAdditionalAttriResource>? = null,

    @field:FieldKey("maIConfLobAttris")
    var maIConfLobAttris: List<MAIConfLobAttriResource>? = null,

    @field:FieldKey("deviceModel")
    var deviceModel: String? = null,

    @field:FieldKey("deviceName")
    var deviceName: String? = null,

    @field:FieldKey("deviceOs")
    var deviceOs: String,

    @field:FieldKey("fid")
    var firebaseInstallationId: String,

    @field:FieldKey("maVersionId")
    var maVersionId: Int,

    @field:FieldKey("installationDttm")
    var newInstSoughtDt: String,

    @field:FieldKey("operationResourceGID")
    var operationResourceGID: OperationResourceGID
) {


    /**
     * Only the alias and email are required, while name and surname default to null.
     */
    data class MobileApplicationUserResource(
        @field:FieldKey("maUserAlias")
        var maUserAlias: String,

        @field:FieldKey("maUserEmail")
        var maUserEmail: String,

        @field:FieldKey("name")
        var name: String? = null,

        @field:FieldKey("surname")
        var surname: String? = null
    )

    /**
     * Dates are plain strings, so their format is whatever the caller supplies.
     */
    data class MAUserConsentResource(
        @field:FieldKey("consentAccept")
        var consentAccept: Boolean,

        @field:FieldKey("consentCode")
        var consentCode: String,

        @field:FieldKey("dateOfConsent")
        var dateOfConsent: String
    )

    data class MAIConfAdditionalAttriResource(
        @field:FieldKey("code")
        var code: String,

        @field:FieldKey("value")
        var value: String
    )

    /**
     * blobValue is held as a String next to its mimeType.
     */
    data class MAIConfLobAttriResource(
        @field:FieldKey("lobCode")
        var lobCode: String,

        @field:FieldKey("blobValue")
        var blobValue: String,

        @field:FieldKey("mimeType")
        var mimeType: String
    )
}
