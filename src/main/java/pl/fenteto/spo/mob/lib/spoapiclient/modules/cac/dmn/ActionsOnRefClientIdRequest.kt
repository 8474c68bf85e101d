/*
 * Describes an action on a client identifier, addressed by id, token, identifier and type. Every
 * field except the operation resource GID is nullable and can be reassigned after construction.
 * Each @SerializedName value repeats its property name, so the JSON keys stay fixed even if a
 * property is renamed.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ActionsOnRefClientIdRequest(
        @SerializedName("clientIdId")
        var clientIdId: Int?,
        @SerializedName("clientIdToken")
        var clientIdToken: String?,
        @SerializedName("clientIdIdentifier")
        var clientIdIdentifier: String?,
        @SerializedName("clientIdType")
        var clientIdType: String?,

        @SerializedName("effectiveActionTime")
        var effectiveActionTime: String?,
        @SerializedName("cAActTyp")
        var cAActTyp: String?,
        @SerializedName("operationResourceGID")
        val operationResourceGID: OperationResourceGid) {
}
