/*
 * Request payload for creating an anonymous account, carrying application details, device
 * information, an optional client account and an idempotence resource identifier.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every field may be null except operationResourceGID, which must be supplied when the object is
 * built.
 */
data class CreateAnonymousAccountBody(
    val appValidityEnd: String?,
    val appValidityStart: String?,
    val applicationCode: String?,
    val applicationDate: String?,
    val applicationDesc: String?,
    val applicationStatus: String?,
    val applicationType: String?,
    val clientAccount: ClientAccount?,
    val deviceSeries: String?,
    val deviceType: String?,
    val operationResourceGID: OperationResourceGid,
    val sourceType: String?
)
