/*
 * Holds the Gson mapping for a paged response listing mobile app instances. The JSON object is
 * read into AppInstanceResponse: `_embedded` becomes AppInstancesList, which holds AppInstance
 * entries, and each entry can carry UserConsents records. SerializedName is imported under the
 * alias FieldKey, so every JSON key is named explicitly.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.LobAttri

/**
 * These three properties are declared non-null, but Gson sets fields by reflection, so a key
 * missing from the JSON can still leave them null at runtime.
 */
data class AppInstanceResponse(
    @FieldKey("_embedded")
    val embedded: AppInstancesList,
    @FieldKey("_links")
    val _links: AdditionalLinks,
    @FieldKey("page")
    val page: Page
){
    /**
     * The list is nullable, so callers must handle an absent list as well as an empty one.
     */
    data class AppInstancesList(
        @FieldKey("mobileAppInstanceResourceV2List")
        val mobileAppInstanceResourceV2List: List<AppInstance>?
    )
    /**
     * Every field is nullable, and an absent key yields null. Timestamps stay as unparsed strings.
     */
    data class AppInstance(
        @FieldKey("clientAccountId")
        val clientAccountId: Int?,
        @FieldKey("clientIdToken")
        val clientIdToken: String?,
        @FieldKey("detailVersionNumber")
        val detailVersionNumber: String?,
        @FieldKey("deviceModel")
        val deviceModel: String?,
        @FieldKey("deviceOS")
        val deviceOS: String?,
        @FieldKey("deviceOSVer")
        val deviceOSVer: String?,
        @FieldKey("maInstanceId")
        val maInstanceId: Int?,
        @FieldKey("installationDttm")
        val installationDttm: String?,
        @FieldKey("isId")
        val isId: Boolean?,
        @FieldKey("maInStatus")
        val maInStatus: String?,
        @FieldKey("maVersionNumber")
        val maVersionNumber: String?,
        @FieldKey("maUserAlias")
        val maUserAlias: String?,
        @FieldKey("maUserEmail")
        val maUserEmail: String?,
        @FieldKey("maIConfAdditionalAttris")
        val maIConfAdditionalAttris: List<AdditionalAttri>?,
        @FieldKey("maUserId")
        val maUserId: Int?,
        @FieldKey("name")
        val name: String?,
        @FieldKey("maUserConsent")
        val maUserConsent: List<UserConsents>?,
        @FieldKey("surname")
        val surname: String?,
        @FieldKey("maVersionId")
        val maVersionId: Int?,
        @FieldKey("maIConfLobAttris")
        val maIConfLobAttris: List<LobAttri>?,
        @FieldKey("fid")
        val fid: String?
    )

    /**
     * `dateOfConsent` is kept as a raw string, just as `installationDttm` is.
     */
    data class UserConsents(
        @FieldKey("consentAccept")
        val consentAccept: Boolean?,
        @FieldKey("consentCode")
        val consentCode: String?,
        @FieldKey("dateOfConsent")
        val dateOfConsent: String?
    )
}
