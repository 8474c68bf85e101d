/*
 * Wraps two SpoApiMtt calls in cold flows that each emit one Either, with the call running on the
 * injected dispatcher through flowOn. Each collection issues a fresh request, and nothing is
 * cached between calls.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import app.model2.Either
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.CreateSwitchIoSessionLinkRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.EmvCardDataByRegIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.SwitchIoSessionLinkResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn.SpoApiMtt

class EmvRepository(
    private val spoApiMtt: SpoApiMtt,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Emits a single Either: Left with body() when isSuccessful, otherwise Right carrying the
     * unsuccessful response itself.
     */
    fun createSwitchIoSessionLink() = flow {
        // The request always carries the same fixed link argument. Exceptions thrown by the call
        // are not caught here and reach the collector.
        spoApiMtt.createSwitchIoSessionLink(CreateSwitchIoSessionLinkRequest("m2go://switchio")).run {
            if (isSuccessful) {
                emit(Either.Left<SwitchIoSessionLinkResponse?, Response<*>>(body()))
            } else {
                emit(Either.Right<SwitchIoSessionLinkResponse?, Response<*>>(this))
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Same shape as createSwitchIoSessionLink, with regId passed through unchanged to the API.
     */
    fun getEmvCardDataByRegId(regId: String) = flow {
        spoApiMtt.getEmvCardDataByRegId(regId).run {
            if (isSuccessful) {
                emit(Either.Left<EmvCardDataByRegIdResponse?, Response<*>>(body()))
            } else {
                emit(Either.Right<EmvCardDataByRegIdResponse?, Response<*>>(this))
            }
        }
    }.flowOn(ioDispatcher)

}
