/*
 * Holds API clients, a dispatcher and a logger as public properties, which QrCodeFetch reads, and
 * looks up a vehicle's position. The lookup runs on the injected dispatcher through flowOn, emits
 * the first item of the returned position list, and otherwise logs and throws.
 */
package sale.repository

import app.events.toThrowable
import app.events.ErrorUtils
import app.logarchive.LogManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.SpoApiAoz
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.SpoApiAvl
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn.VehiclePositionResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.SpoApiTgm

class VehicleRepository(
    val spoApiAoz: SpoApiAoz,
    val spoApiTgm: SpoApiTgm,
    val spoApiAvl: SpoApiAvl,
    val dispatcher: CoroutineDispatcher,
    val logRepository: LogManager
) {

    fun getVehiclePositionV2(
        optimalize: String?,
        registrationNumber: String, registrationCountry: String
    
    ): Flow<VehiclePositionResponseV2.Item?> = flow {
        // The parameters map to differently named API arguments: optimalize to vehicleCode,
        // registrationNumber to companyCode, and registrationCountry to organizatorCode.
        val response = spoApiAvl.getVehiclepositionV2(
            vehicleCode = optimalize,
            companyCode = registrationNumber,
            organizatorCode = registrationCountry
        )
        // A successful response with a missing or empty list still counts as a failure, and when
        // several positions come back, only the first is emitted.
        if (response.isSuccessful && response.body?.embedded?.sPOVehiclePositionGetV2List.isNullOrEmpty().not()) {
            emit(response.body?.embedded?.sPOVehiclePositionGetV2List?.firstOrNull())
        } else {
            logRepository.recordError(
                ErrorUtils.buildTag(
                    "",
                    this@VehicleRepository.javaClass.simpleName,
                    "getQRCode"
                ), response.toThrowable()
            )
            throw Exception(response.error.toString())
        }
    }.flowOn(dispatcher)
}
