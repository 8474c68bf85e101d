package pl.fenteto.module.network.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * IdempotenceRepository is Java, so its saveIdempotenceInfo ends in an explicit Continuation;
 * this form lets Kotlin repositories call it as a suspend function.
 *
 * Saves the idempotence state of service after a call; see IdempotenceRepository.
 */
suspend fun IdempotenceRepository.saveIdempotenceInfo(
    idempotenceService: pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService,
    requestId: pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId,
    pervOperationSpogId: String
): Unit = suspendCoroutineUninterceptedOrReturn {
    saveIdempotenceInfo(idempotenceService, requestId, pervOperationSpogId, it)
}
