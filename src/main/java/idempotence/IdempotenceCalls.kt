package idempotence

import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId

/*
 * The forms in which repositories build the idempotence headers of an SPO API call: the request
 * id as the header carries it, and the previous request id of the service (null when there is
 * none yet, so the caller can stop before sending).
 */

/** The request id as the spo-requestID header carries it. */
fun format(requestId: RequestId): String = RequestIdFormatter.format(requestId)

/** The request id as the spo-requestID header carries it. */
@JvmName("formatRequestId")
fun RequestId.format(): String = RequestIdFormatter.format(this)

/** The previous request id to send for this service, or null when there is none. */
fun IdempotenceService.previousRequestId(idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(this, idempotenceManager)

/** Same as [previousRequestId]. */
fun IdempotenceService.resolvePreviousRequestId(idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(this, idempotenceManager)

/** Same as [previousRequestId]. */
fun IdempotenceService.getPreviousRequestId(idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(this, idempotenceManager)
