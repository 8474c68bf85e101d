/*
 * Runs PIN checks and PIN changes against the card API as cold flows that execute on the IO
 * dispatcher, turning each HTTP outcome into a Msg or an exception. authPin and setPin follow the
 * same path: they load the idempotence session for the PIN scope, derive the current and previous
 * request ids and an operation GID, call actionOnPinV1 with the formatted device id, save the new
 * ids, and then classify the status code and body. Both calls share the counter field, which is
 * updated through a callback. verifyPin skips idempotence and emits the raw response.
 */
package pl.fenteto.module.network.repository

import idempotence.format
import idempotence.previousRequestId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.logarchive.LogManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.VerifyPinRequest
import retrofit2.Response
import util.formatDeviceId
import util.logTag
import util.toThrowable

class PinRepository(
    private val idempotenceManager: IdempotenceManager,
    private val idempotenceRepository: IdempotenceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val spoApiCac: SpoApiCac,
    val logRepository: LogManager
) {
    /**
     * Holds the value last passed back through increaseCounter and starts at 0. authPin and setPin
     * both read it, so calls on one instance share its sequence.
     */
    private var counter = 0
    /**
     * Action values sent in ActionOnPinRequest: "Verify" for authPin and "Modify" for setPin.
     */
    private val verifyDictAction = "Verify"
    private val modifyDictAction = "Modify"
    /**
     * Scope key given to getIdempotence, so both PIN calls read and write the same idempotence
     * session.
     */
    private val impodenceScope = "PIN"

    /**
     * Despite the name, nothing is added here. The field is overwritten with whatever value the
     * manager passes in.
     */
    private fun increaseCounter(counter: Int) {
        this.counter = counter
    }

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request. It emits
     * exactly one Msg or throws.
     */
    fun authPin(clientAccountId: Int, pin: String): Flow<Msg> = flow {
        val session = idempotenceRepository.getIdempotence(impodenceScope)
        val requestId = idempotenceManager.getRequestId(session.prevRequestId, session.callerId)
        val previousRequestId =
            session.previousRequestId(idempotenceManager) ?: throw RuntimeException("Empty previousRequestId.")
        // The manager hands the updated counter back through increaseCounter.
        val operationResourceGID =
            idempotenceManager
                .getOperationResourceGID("8E3B", session.prevOperationSPOGID, counter, ::increaseCounter)

        // The third field is null because a verify sends no new PIN. The device id argument is
        // evaluated before the call, so a missing id throws before any request is sent.
        val response = spoApiCac.actionOnPinV1(
            ActionOnPinRequest(
                verifyDictAction,
                pin,
                null,
                clientAccountId.toString()
            ),
            idempotenceManager.deviceId?.formatDeviceId() ?: throw RuntimeException("Empty deviceId."),
            format(requestId),
            previousRequestId
        )

        // The session is updated before the status check, so the new ids are saved even when the
        // code below throws or emits an error.
        idempotenceRepository.saveIdempotenceInfo(session, requestId, operationResourceGID.operationSpoGid)
        // Only 200..206 count as success. 422 maps to its own exception, 429 (too many attempts)
        // to the delay message the PIN checks wait for, and every other code is logged before a
        // generic exception.
        if (response.code() !in 200..206) {
            when (response.code()) {
                422 -> throw Exception("Backend API Error. Check request payload.")
                // Emits the delay message and ends the flow without reading the body.
                429 -> return@flow emit(Msg(Msg.Action.AUTH_PIN_DELAY_ERROR, response))
                else -> {
                    val err = response.toThrowable()
                    // The tag is built from the class's simple name and the method name. The
                    // collector gets only the generic exception below, not the logged error.
                    logRepository.logError(logTag("", this@PinRepository.javaClass.simpleName, ::authPin.name), err)
                    throw Exception("Default error")
                }
            }
        }
        val data = response.body()
        val result = data?.overallResult
        // A successful status with no body, or no overallResult, becomes AUTH_PIN_ERROR instead of
        // an exception.
        if (data == null || result == null) {
            emit(Msg(Msg.Action.AUTH_PIN_ERROR, response))
        } else {
            when (result) {
                true -> emit(Msg(Msg.Action.AUTH_PIN_OK, response))
                false -> {
                    when (response.body()?.errorCounter?.toInt() ?: 0 > 0) {
                        true -> emit(Msg(Msg.Action.AUTH_PIN_ERROR, response))
                        else -> emit(Msg(Msg.Action.AUTH_PIN_ERROR, response))
                    }
                }
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Same sequence as authPin, but it sends the Modify action with both the current PIN and the
     * new PIN.
     */
    fun setPin(clientAccountId: Int, currentPin: String, newPinValue: String): Flow<Msg> = flow {
        val session = idempotenceRepository.getIdempotence(impodenceScope)
        val requestId = idempotenceManager.getRequestId(session.prevRequestId, session.callerId)
        val previousRequestId =
            session.previousRequestId(idempotenceManager) ?: throw RuntimeException("Empty previousRequestId.")
        // The manager hands the updated counter back through increaseCounter.
        val operationResourceGID =
            idempotenceManager
                .getOperationResourceGID("8E3B", session.prevOperationSPOGID, counter, ::increaseCounter)

        val response = spoApiCac.actionOnPinV1(
            ActionOnPinRequest(
                modifyDictAction,
                currentPin,
                newPinValue,
                clientAccountId.toString()
            ),
            idempotenceManager.deviceId?.formatDeviceId() ?: throw RuntimeException("Empty deviceId."),
            format(requestId),
            previousRequestId
        )

        idempotenceRepository.saveIdempotenceInfo(session, requestId, operationResourceGID.operationSpoGid)
        if (response.code() !in 200..206) {
            when (response.code()) {
                422 -> throw Exception("Backend API Error. Check request payload.")
                // Unlike authPin, a 429 here throws TooManyPinRequestException instead of emitting
                // a delay message.
                429 -> throw TooManyPinRequestException()
                else -> {
                    val err = response.toThrowable()
                    logRepository.logError(logTag("", this@PinRepository.javaClass.simpleName, ::setPin.name), err)
                    throw Exception("Default error")
                }
            }
        }
        val data = response.body()
        val result = data?.overallResult
        if (data == null || result == null) {
            // A missing body or result is reported with AUTH_PIN_ERROR, the action authPin uses,
            // not CHANGE_PIN_ERROR.
            emit(Msg(Msg.Action.AUTH_PIN_ERROR, response))
        } else {
            when (result) {
                true -> emit(Msg(Msg.Action.CHANGE_PIN_SUCCESS, response))
                false -> emit(Msg(Msg.Action.CHANGE_PIN_ERROR, response))
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Sends no idempotence ids or device id and checks no status. Any Response is emitted as is,
     * and the collector must classify it.
     */
    fun verifyPin(pin: String): Flow<Response<ActionOnPinResponse>> = flow {
        val response = spoApiCac.verifyPinV1(
            VerifyPinRequest(pin)
        )
        emit(response)
    }.flowOn(ioDispatcher)

    /**
     * Pairs an outcome with the raw Response in data, so collectors can cast data back to read the
     * code or body.
     */
    data class Msg(
        val action: Action,
        val data: Any?
    ) {
        // The CHANGE_PIN values come only from setPin. AUTH_PIN_ERROR comes from both calls.
        enum class Action {
            AUTH_PIN_OK,
            AUTH_PIN_ERROR,
            AUTH_PIN_DELAY_ERROR,
            CHANGE_PIN_SUCCESS,
            CHANGE_PIN_ERROR
        }
    }
}
