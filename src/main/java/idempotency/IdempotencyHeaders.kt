package idempotency

import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId

/** The request id as the spo-requestID header carries it. */
fun RequestId.asHeader(): String = RequestIdFormatter.format(this)

/** The previous request id to send for this service, or null when there is none. */
fun IdempotenceService.previousRequestId(idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(this, idempotenceManager)
