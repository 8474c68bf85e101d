package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.LobAttri

data class AppInstanceResponse(
    @SerializedName("_embedded")
    val embedded: AppInstancesList,
    @SerializedName("_links")
    val _links: AdditionalLinks,
    @SerializedName("page")
    val page: Page
){
    /**
     * The list is nullable, so callers must treat null, as well as an empty list, as a page with
     * no app instances.
     */
    data class AppInstancesList(
        @SerializedName("mobileAppInstanceResourceV2List")
        val mobileAppInstanceResourceV2List: List<AppInstance>?
    )
    /**
     * Every field is nullable, and installationDttm stays an unparsed string, so callers must
     * check for null and parse the date themselves.
     */
    data class AppInstance(
        @SerializedName("clientAccountId")
        val clientAccountId: Int?,
        @SerializedName("clientIdToken")
        val clientIdToken: String?,
        @SerializedName("detailVersionNumber")
        val detailVersionNumber: String?,
        @SerializedName("deviceModel")
        val deviceModel: String?,
        @SerializedName("deviceOS")
        val deviceOS: String?,
        @SerializedName("deviceOSVer")
        val deviceOSVer: String?,
        @SerializedName("maInstanceId")
        val maInstanceId: Int?,
        @SerializedName("installationDttm")
        val installationDttm: String?,
        @SerializedName("isId")
        val isId: Boolean?,
        @SerializedName("maInStatus")
        val maInStatus: String?,
        @SerializedName("maVersionNumber")
        val maVersionNumber: String?,
        @SerializedName("maUserAlias")
        val maUserAlias: String?,
        @SerializedName("maUserEmail")
        val maUserEmail: String?,
        @SerializedName("maIConfAdditionalAttris")
        val maIConfAdditionalAttris: List<AdditionalAttri>?,
        @SerializedName("maUserId")
        val maUserId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("maUserConsent")
        val maUserConsent: List<UserConsents>?,
        @SerializedName("surname")
        val surname: String?,
        @SerializedName("maVersionId")
        val maVersionId: Int?,
        @SerializedName("maIConfLobAttris")
        val maIConfLobAttris: List<LobAttri>?,
        @SerializedName("fid")
        val fid: String?
    )

    /**
     * A null consentAccept records neither acceptance nor refusal.
     */
    data class UserConsents(
        @SerializedName("consentAccept")
        val consentAccept: Boolean?,
        @SerializedName("consentCode")
        val consentCode: String?,
        @SerializedName("dateOfConsent")
        val dateOfConsent: String?
    )
}
