package pl.fenteto.module.network.repository

import android.content.Context
import app.location.EncryptedPrefsStore
import app.selrirel.SelriRel
import app.selrirel.StopTypeMapper
import app.stops.Line2
import app.stops.Stop2
import app.stops.StopDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse
import retrofit2.Response

/*
 * The forms in which TSDRepository calls the stop DAO, the TSD API and its helpers. StopDao is a
 * Java interface whose reads end in an explicit Continuation (Room runs them as suspend calls);
 * the wrappers hand the caller's continuation to it, as in SuspendApiCalls.kt.
 */

suspend fun StopDao.getStopsWithLines(): Map<Stop2, List<Line2>> =
    suspendCoroutineUninterceptedOrReturn { getStopsWithLines(it) }

suspend fun StopDao.getStopByLocalId(localId: Int): Stop2? =
    suspendCoroutineUninterceptedOrReturn { getStopByLocalId(localId, it) }

suspend fun StopDao.getUpdateResult(): Unit =
    suspendCoroutineUninterceptedOrReturn { getUpdateResult(it) }

suspend fun StopDao.refreshStops(): Unit =
    suspendCoroutineUninterceptedOrReturn { refreshStops(it) }

/** One page of stops; showingLines is sent as the "enabled" filter, currentPage as pageNumber. */
suspend fun SpoApiTsd.getStops(showingLines: Boolean, currentPage: Int): Response<GetStopsResponse> =
    getStops(enabled = showingLines, pageNumber = currentPage)

/** The stops of the page (JSON "sPOStopResourceList"). */
val GetStopsResponse.Embedded.SPOStopResourceList: List<GetStopsResponse.Embedded.SPOStopResource>?
    get() = sPOStopResourceList

/** The claims of the page (JSON "sPOClaimLightList"). */
val ClaimResponse.Embedded.SPOClaimLightList: List<ClaimResponse.POClaimLight?>?
    get() = sPOClaimLightList

/** The StopType value for a TSD stop type letter; see StopTypeMapper.toStopTypeValue. */
fun StopTypeMapper.toStopTypeValue(stopType: String?): Int = StopTypeMapper.toStopTypeValue(stopType)

/** The context whose assets hold the bundled stops file. */
val SelriRel.context: Context
    get() = aContext

/** Stores value (a number, text or flag) under key; see EncryptedPrefsStore.put. */
fun EncryptedPrefsStore.putValue(value: Any, key: String) = put(value, key)
