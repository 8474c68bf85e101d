package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

/**
 * Scalar fields default to null and may be omitted; caRoles and clientIdReferences have no
 * default, so callers must pass them, even as null. Both lists hold ClientAccountResponseV2 types,
 * not CaRole.
 */
data class CaRefClientsV4(
    @SerializedName("cliDisableDate")
    val cliDisableDate: String? = null,
    @SerializedName("cliEnabled")
    val cliEnabled: Boolean? = null,
    @SerializedName("clientId")
    val clientId: Int? = null,
    @SerializedName("clientType")
    val clientType: String? = null,
    @SerializedName("clientUID")
    val clientUID: String? = null,
    @SerializedName("confirmationDate")
    val confirmationDate: String? = null,
    @SerializedName("confOperatorIdentifier")
    val confOperatorIdentifier: String? = null,
    @SerializedName("isIdentityConfirmed")
    val isIdentityConfirmed: Boolean? = null,
    @SerializedName("caRoles")
    val caRoles: List<ClientAccountResponseV2.CaRoles>?,
    @SerializedName("clientIdReferences")
    val clientIdReferences: List<ClientAccountResponseV2.ClientIdReferences>?,
)
