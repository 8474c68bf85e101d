package app.repository

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService

/**
 * The previous request id to send with an idempotent SPO API call: the one stored for the
 * service, or, when none is stored yet, the id the manager built last. Null when there is none
 * (the manager has built no id yet), so callers can stop before sending anything.
 */
object IdempotenceHelper {

    @JvmStatic
    fun previousRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        try {
            idempotenceManager.getPreviousRequestId(idempotence.prevRequestId).ifEmpty { null }
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    @JvmStatic
    fun getPreviousRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        previousRequestId(idempotence, idempotenceManager)

    @JvmStatic
    fun findPreviousRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        previousRequestId(idempotence, idempotenceManager)

    @JvmStatic
    fun getPrevRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        previousRequestId(idempotence, idempotenceManager)

    @JvmStatic
    fun resolvePreviousRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        previousRequestId(idempotence, idempotenceManager)

    /**
     * The previous request id that signs a claim message (sent as spo-previousrequestId); null when
     * there is none yet.
     */
    @JvmStatic
    fun buildSignature(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
        previousRequestId(idempotence, idempotenceManager)
}
