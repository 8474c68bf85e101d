package pl.fenteto.module.network.repository

import app.attributes.AdditionalAttri2
import app.attributes.LobAttris
import app.attributes.TransDataNetwork
import app.db.AdditionalAttrDao
import app.db.LobAttrDao
import app.db.NetworkDataDao
import app.location.EncryptedPrefsStore
import app.location.LocationFinder
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.model2.ErrorName
import java.time.ZoneId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The forms in which the repositories of this package call Java classes with named arguments,
 * and the members they read under other names. Each goes to the member that does that work.
 */

/**
 * Records a failure as an error report under a tag. The callers name the tag message or tag and
 * the failure exception or throwable.
 */
fun LogManager.recordError(
    message: String? = null,
    exception: Throwable? = null,
    tag: String? = null,
    throwable: Throwable? = null,
) = recordError(tag ?: message ?: "", throwable ?: exception ?: IllegalStateException("No error given"))

/** An additional configuration attribute: code and its value. */
fun AdditionalAttri2(code: String, value: String): AdditionalAttri2 = AdditionalAttri2(code, value)

/** A stored network setting: property (the key) and its value. */
fun TransDataNetwork(property: String, value: String): TransDataNetwork = TransDataNetwork(property, value)

/** An error carrying only its throwable. */
fun ErrorName(error: Throwable): ErrorName = ErrorName(error)

/** The latitude used while no location is known (the configured default localization). */
var LocationFinder.defaultLatitude: Double
    get() = fallbackLatitude
    set(value) {
        fallbackLatitude = value
    }

/** The longitude used while no location is known (the configured default localization). */
var LocationFinder.defaultLongitude: Double
    get() = fallbackLongitude
    set(value) {
        fallbackLongitude = value
    }

/** The stored text under key, or defValue when there is none. */
fun EncryptedPrefsStore.getValue(key: String, defValue: String): String = getString(key, defValue) ?: defValue

/** Whether a value is stored under key. */
fun EncryptedPrefsStore.contains(key: String): Boolean = getPreferences().contains(key)

/** The zone the app's times are kept in (Europe/Warsaw, as TimeRepository uses). */
val TimeRepository.zoneId: ZoneId
    get() = TimeRepository.warsawTimeZone().toZoneId()

/** This text, or null when it is empty. */
internal fun String.nonEmpty(): String? = takeIf { it.isNotEmpty() }

/* The attribute DAOs are Java interfaces whose writes end in an explicit Continuation (Room runs
 * them as suspend calls); these hand the caller's continuation to them. */

suspend fun AdditionalAttrDao.insertAll(attributes: List<AdditionalAttri2>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertAll(ArrayList(attributes), it) }

suspend fun LobAttrDao.insertLobAttrs(lobAttrs: List<LobAttris>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertLobAttrs(ArrayList(lobAttrs), it) }

suspend fun NetworkDataDao.insertNetworkData(networkData: TransDataNetwork): Unit =
    suspendCoroutineUninterceptedOrReturn { insertNetworkData(networkData, it) }

/** date in the pattern format; see DateUtils2.formatDate. */
fun app.dates.DateUtils2.formatDate(format: String, date: java.util.Date): String =
    app.dates.DateUtils2.formatDate(format, date)

/** The current time in the app's zone; see TimeRepository.currentOffsetDateTime. */
fun TimeRepository.now(): java.time.OffsetDateTime = currentOffsetDateTime()

/**
 * An error that the caller may continue past (continueError): rollback and isFatal are the names
 * some callers give that flag.
 */
fun ErrorName(throwable: Throwable, rollback: Boolean = false, isFatal: Boolean = false): ErrorName =
    ErrorName(throwable, null, rollback || isFatal, 2)

/** The passenger onboarding status; SpoApiPim is a Java interface run as a Retrofit suspend call. */
suspend fun pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim.passengerOnboardingStatus(
    request: pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.OnBoardingStatusRequest
): retrofit2.Response<Void> = suspendCoroutineUninterceptedOrReturn { passengerOnboardingStatus(request, it) }

/** dateTime read with patternFrom (the ISO form by default), or null when it does not parse. */
fun app.dates.DateUtils2.parseDate(
    dateTime: String,
    patternFrom: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
): java.util.Date? = app.dates.DateUtils2.parseDate(this, dateTime, patternFrom, 0)

/** The idempotence record of the service key (created empty when there is none yet). */
fun pl.fenteto.module.network.repository.IdempotenceRepository.getIdempotence(key: String):
    pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService = getIdempotence(key)

/** The next request id after prevRequestId; callerId is the per-second counter of the service. */
fun pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.getRequestId(
    prevRequestId: String,
    callerId: Int,
): pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId = getRequestId(prevRequestId, callerId)

/** Writes message at debug level under the tag place. */
fun LogManager.debug(message: String, place: String) = debug(message, place)

/** The current time as a Date; see TimeRepository.currentDate. */
fun TimeRepository.getCurrentDate(): java.util.Date = currentDate()
