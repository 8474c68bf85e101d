package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ActionsOnRefClientIdRequest(
        @b_2("clientIdId")
        var clientIdId: Int?,
        @b_2("clientIdToken")
        var clientIdToken: String?,
        @b_2("clientIdIdentifier")
        var clientIdIdentifier: String?,
        @b_2("clientIdType")
        var clientIdType: String?,

        @b_2("effectiveActionTime")
        var effectiveActionTime: String?,
        @b_2("cAActTyp")
        var cAActTyp: String?,
        @b_2("operationResourceGID")
        val operationResourceGID: OperationResourceGid) {
}
