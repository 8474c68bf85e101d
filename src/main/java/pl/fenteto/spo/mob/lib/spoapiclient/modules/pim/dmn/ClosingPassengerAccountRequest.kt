/*
 * Holds the fields of a passenger account closing application as a Gson-serialized body, with each
 * JSON key pinned by @SerializedName so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Dates and validity bounds are plain Strings, so nothing here checks their format; with a default
 * Gson instance, the nullable fields are left out of the JSON when null, while
 * operationResourceGID is nested as an object.
 */
data class ClosingPassengerAccountRequest(
    @SerializedName("passengerAccountId") val passengerAccountId: String,
    @SerializedName("applicationCode") val applicationCode: String,
    @SerializedName("applicationDate") val applicationDate: String,
    @SerializedName("applicationDesc") val applicationDesc: String?,
    @SerializedName("applicationStatus") val applicationStatus: String,
    @SerializedName("applicationType") val applicationType: String,
    @SerializedName("appValidityEnd") val appValidityEnd: String?,
    @SerializedName("appValidityStart") val appValidityStart: String?,
    @SerializedName("deviceSeries") val deviceSeries: String?,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("sourceType") val sourceType: String?,
    @SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGid
)
