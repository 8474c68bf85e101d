package app.repository

import app.logarchive.TimeRepository
import extensions.normalizeDeviceId
import java.time.OffsetDateTime
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService

/*
 * The forms in which the claim and account calls of this package build their SPO headers: the
 * device id as the headers carry it, the previous request id of a service, and the current time.
 */

/** The device id as the SPO headers carry it, or null when it is blank or cannot be encoded. */
fun String.encodeDeviceId(): String? = normalizeDeviceId()

/** Same as [encodeDeviceId]. */
fun String.toDeviceIdOrNull(): String? = normalizeDeviceId()

/** The previous request id to send for this service, or null when there is none yet. */
fun IdempotenceService.getPreviousRequestId(idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(this, idempotenceManager)

/** The current time, with its offset, as the time source gives it. */
fun TimeRepository.now(): OffsetDateTime = nowOffsetDateTime()

/** The previous request id to send for the service, or null when there is none yet. */
fun getPrevRequestId(idempotence: IdempotenceService, idempotenceManager: IdempotenceManager): String? =
    IdempotenceHelper.previousRequestId(idempotence, idempotenceManager)

/**
 * The operation id of a call under the argument names the repositories use: failureCount is the
 * counter kept for the service, counterSetter stores the counter the manager moves on to.
 */
fun IdempotenceManager.getOperationResourceGID(
    key: String,
    prevOperationSpoGid: String?,
    failureCount: Int,
    counterSetter: (Int) -> Unit,
): pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid =
    getOperationResourceGID(key, prevOperationSpoGid, failureCount) { counterSetter(it) }

/** The passenger-account closing call in suspending form, under the names the repositories use. */
suspend fun pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim.closingPassengerAccount(
    deviceId: String,
    requestId: String,
    previousRequestId: String,
    dataRequest: pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.ClosingPassengerAccountRequest,
): retrofit2.Response<Void> =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn {
        closingPassengerAccount(deviceId, requestId, previousRequestId, dataRequest, it)
    }
