/*
 * Declares one Retrofit GET call to qrdata that looks up a record by code number. It returns the
 * raw Response, so callers must check the status themselves before reading the QRDataResponse
 * body.
 */
package pl.fenteto.module.network.models

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiGZMModel {

    @GET(value = "qrdata")
    suspend fun getQRCode(@Query("codeNo") codeNo: String): Response<QRDataResponse>

    data class QRDataResponse(
        val activeControl: Boolean = false,
        val codeNo: String?,
        val companyId: Int?,
        val dtimeServer: String?,
        val mainVehicleCode: String?,
        val realVehicleCode: String?,
        val startOfControl: String?,
        val subordinates: List<Any>,
        val organizatorcode: String?,
        val vehiKind: String?,
    )

}
