/*
 * Request body that SpoApiCaa.createApplications sends to create an application. Gson's
 * SerializedName on each backing field sets the JSON key, so Kotlin names may differ from the wire
 * names; for example, applicationDescription is written as applicationDesc. Only the nested
 * operationResourceGID is non-null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa

import com.google.gson.annotations.SerializedName

data class ApplicationRequest(
    @field:SerializedName("applicationDesc") val applicationDescription: String?,
    @field:SerializedName("applicationStatus") val applicationStatus: String?,
    @field:SerializedName("appValidityEnd") val applicationValidityEnd: String?,
    @field:SerializedName("appValidityStart") val applicationValidityStart: String?,
    @field:SerializedName("clientAccountId") val clientAccountId: Int?,
    @field:SerializedName("passengerAccountId") val passengerAccountId: String?,
    @field:SerializedName("applicationCode") val applicationCode: String?,
    @field:SerializedName("applicationType") val applicationType: String?,
    @field:SerializedName("clientId") val clientId: Int?,
    @field:SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGIDRequest
)
