package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Wire keys come from SerializedName, not property names: number is sent as detailVersionNumber.
 * deviceOSVer, deviceOs, fid, maVersionId, installationDttm and operationResourceGID have no
 * defaults and must always be passed; the rest default to null.
 */
data class InstanceRequest(
    @field:SerializedName("detailVersionNumber")
    var number: String? = null,

    @field:SerializedName("deviceOSVer")
    var deviceOSVer: String,

    @field:SerializedName("mobileApplicationUser")
    var mobileApplicationUser: MobileApplicationUserResource? = null,

    @field:SerializedName("maUserConsents")
    var maUserConsents: List<MAUserConsentResource>? = null,

    @field:SerializedName("maIConfAdditionalAttris")
    var maIConfAdditionalAttris: List<MAIConfAdditionalAttriResource>? = null,

    @field:SerializedName("maIConfLobAttris")
    var maIConfLobAttris: List<MAIConfLobAttriResource>? = null,

    @field:SerializedName("deviceModel")
    var deviceModel: String? = null,

    @field:SerializedName("deviceName")
    var deviceName: String? = null,

    @field:SerializedName("deviceOs")
    var deviceOs: String,

    @field:SerializedName("fid")
    var fid: String,

    @field:SerializedName("maVersionId")
    var maVersionId: Int,

    @field:SerializedName("installationDttm")
    var installationDttm: String,

    @field:SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGID
) {


    /**
     * Alias and email are required; name and surname may stay null.
     */
    data class MobileApplicationUserResource(
        @field:SerializedName("maUserAlias")
        var maUserAlias: String,

        @field:SerializedName("maUserEmail")
        var maUserEmail: String,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("surname")
        var surname: String? = null
    )

    /**
     * dateOfConsent is a plain String, so no date format is enforced here.
     */
    data class MAUserConsentResource(
        @field:SerializedName("consentAccept")
        var consentAccept: Boolean,

        @field:SerializedName("consentCode")
        var consentCode: String,

        @field:SerializedName("dateOfConsent")
        var dateOfConsent: String
    )

    data class MAIConfAdditionalAttriResource(
        @field:SerializedName("code")
        var code: String,

        @field:SerializedName("value")
        var value: String
    )

    /**
     * blobValue is carried as a String; nothing here checks it against mimeType.
     */
    data class MAIConfLobAttriResource(
        @field:SerializedName("lobCode")
        var lobCode: String,

        @field:SerializedName("blobValue")
        var blobValue: String,

        @field:SerializedName("mimeType")
        var mimeType: String
    )
}
