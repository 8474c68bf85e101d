/*
 * Models one client entry referenced from a client account response, with its role list and
 * identifier references typed by nested classes of ClientAccountResponseV2. Gson fills each
 * property from the JSON key named in its annotation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null; the two
 * lists have no default value, so Kotlin callers must pass them.
 */
data class CaRefClientsV4(
    @FieldKey("cliDisableDate")
    val cliDisableDate: String? = null,
    @FieldKey("cliEnabled")
    val cliEnabled: Boolean? = null,
    @FieldKey("clientId")
    val clientId: Int? = null,
    @FieldKey("clientType")
    val clientType: String? = null,
    @FieldKey("clientUID")
    val clientUID: String? = null,
    @FieldKey("confirmationDate")
    val confirmationDate: String? = null,
    @FieldKey("confOperatorIdentifier")
    val confOperatorIdentifier: String? = null,
    @FieldKey("isIdentityConfirmed")
    val isIdentityConfirmed: Boolean? = null,
    @FieldKey("caRoles")
    val caRoles: List<ClientAccountResponseV2.CaRoles>?,
    @FieldKey("clientIdReferences")
    val clientIdReferences: List<ClientAccountResponseV2.ClientIdReferences>?,
)
