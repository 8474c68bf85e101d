package pl.fenteto.module.network.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model2.Either
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.CreateSwitchIoSessionLinkRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.EmvCardDataByRegIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.SwitchIoSessionLinkResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn.SpoApiMtt

/**
 * Both calls run upstream on ioDispatcher through flowOn, so collecting from the main thread does
 * not block it.
 */
class EmvRepository(
    private val spoApiMtt: SpoApiMtt,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Emits a single Either: Right with body() when isSuccessful, otherwise Left carrying the
     * unsuccessful response itself.
     */
    fun createSwitchIoSessionLink() = flow {
        spoApiMtt.createSwitchIoSessionLink(CreateSwitchIoSessionLinkRequest("m2go://switchio")).run {
            if (isSuccessful) {
                emit(Either.Right(body()))
            } else {
                emit(Either.Left(this))
            }
        }
    }.flowOn(ioDispatcher)

    fun getEmvCardDataByRegId(regId: String) = flow {
        spoApiMtt.getEmvCardDataByRegId(regId).run {
            if (isSuccessful) {
                emit(Either.Right(body()))
            } else {
                emit(Either.Left(this))
            }
        }
    }.flowOn(ioDispatcher)

}
