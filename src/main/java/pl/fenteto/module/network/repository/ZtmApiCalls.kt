package pl.fenteto.module.network.repository

import app.events.ErrorUtils
import json.JsonMapper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.module.network.models.ApiZTMModel
import pl.fenteto.module.network.models.ztm.geo.GeoResponse
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest
import retrofit2.Response

/*
 * ApiZTMModel is a Java interface whose calls end in an explicit Continuation that Retrofit runs as
 * a Kotlin suspend call; these wrappers hand the caller's continuation to it, as in
 * SuspendApiCalls.kt.
 */

suspend fun ApiZTMModel.getGeo(query: String): Response<GeoResponse> =
    suspendCoroutineUninterceptedOrReturn { getGeo(query, it) }

suspend fun ApiZTMModel.getReverseGeo(lat: Double, lon: Double): Response<GeoResponse> =
    suspendCoroutineUninterceptedOrReturn { getReverseGeo(lat, lon, it) }

suspend fun ApiZTMModel.trip(bodyRequest: TripBodyRequest): Response<String> =
    suspendCoroutineUninterceptedOrReturn { trip(bodyRequest, it) }

/**
 * The log tag form that ZTMRepository names by correlationId and methodName: the same text as
 * app.events.buildLogMessage ("correlationId" + "ClassName.methodName").
 */
internal fun buildLogMessage(correlationId: String, className: String, methodName: String): String =
    ErrorUtils.buildMessage(correlationId, className, methodName)

/** Reads json into an instance of type, as JsonMapper.fromJson does. */
internal fun <T> JsonMapper.parse(type: Class<T>, json: String): T = fromJson(type, json)
