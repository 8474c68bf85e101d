package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsResponse
import retrofit2.Response

internal suspend fun ConsentsRepository.getConsentDetailsById(
    collector: FlowCollector<ConsentsResponse.ConsentResource>,
    consentId: Int?
) = consentId?.let { id ->
    val result: Response<ConsentsResponse.ConsentResource> = spoApiCns.consentById(id)
    // A null id, an unsuccessful response or an empty body emits nothing.
    if (result.isSuccessful) result.body()?.let { collector.emit(it) }
}
