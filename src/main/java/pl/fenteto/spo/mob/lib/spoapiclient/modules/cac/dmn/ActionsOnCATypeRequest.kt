/*
 * Bundles an action type, account and client identifiers, an effective action time and an
 * operation resource GID into one request value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ActionsOnCATypeRequest(
        val caActionType: String,
        val clientAccountId: Int,
        val clientId: Int,
        val clientType: String,
        val effectiveActionTime: String,
        val operationResourceGID: OperationResourceGid
)
