/*
 * Gathers a client's applications from several sources and emits them to the receiving collector
 * as one mapped list. A paged CAA fetch runs on the repository's settingsStore context and is
 * combined with application types and with either legacy claims or complaints, chosen by a feature
 * flag. Logged-out users also get a CLI applications source. Each combined value passes through
 * buildApplications and then mapData before it is emitted. If an error gets past
 * simpleRetryWithHandler, it is logged and an empty list is emitted.
 */
package app.repository

import app.claim.model.ApplicationModel
import app.errors.simpleRetryWithHandler
import app.logarchive.logError
import app.logarchive.logInfo
import sale.repository.body
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.model2.Either
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.CaaApplicationsResponse
import app.events.AppUtils

suspend fun FlowCollector<List<ApplicationModel>>.getApplications(repository: ClaimRepository, clientId:Int) {
        // Fetches CAA applications page by page until the last page or the first failed response
        val caaFlow = flow<List<CaaApplicationsResponse>> {
            // Pages are requested from 1 upward.
            var pageNo = 1
            val lstApplications = buildList<CaaApplicationsResponse> {
                var response = repository.spoApiCaa.getApplications(pageNo, clientAccountId = clientId)
                do {
                    // totalPages is re-read from each response and falls back to 1 when the body
                    // or page is missing. For example, with totalPages 3, pages 1, 2 and 3 are
                    // fetched, then pageNo becomes 4, which is greater than 3, and the loop
                    // breaks.
                    val totalPages = response.body?.page?.totalPages ?: 1
                    if (response.isSuccess) {
                        response.body?.let { add(it) }
                    }
                    else{
                        // A failed page is logged and not added, and the loop then breaks. Pages
                        // gathered before it are still emitted.
                        repository.logRepository.logInfo("Cant getCaaApplications, "+Either.Right<Any?, Any?>(response),null)
                    }
                    pageNo++
                    if (pageNo > totalPages || !response.isSuccess) {
                        break
                    }
                    response = repository.spoApiCaa.getApplications(pageNo, clientAccountId = clientId)
                } while (true)
            }
            // All pages go out in a single emission, so combine gets one CAA value.
            emit(lstApplications)
        }.flowOn(repository.settingsStore)

        if(repository.userManager.isLoggedIn()) {
            val applFlow = repository.applicationTypesFlow()
            // Claims and complaints exclude each other. With the flag off, claims are fetched
            // using the client id padded to 16 characters. With the flag on, complaints are used.
            // The unused source becomes an empty-list flow, so combine still receives a value from
            // it.
            val claims = if(!repository.featureManager.isNewApplicationsEnabled) repository.tsdRepository.getClaims(AppUtils.padStartTo16(clientId.toString())) else flowOf(emptyList())
            val complaints = if(repository.featureManager.isNewApplicationsEnabled) repository.complaintsFlow(clientId) else flowOf(emptyList())
            // combine emits only after every source has emitted once. Each later emission from any
            // source runs the mapping again and emits again.
            combine(applFlow, caaFlow, claims, complaints) { a, b, c, d ->
                ClaimRepository.ClaimData(a, repository.clientSettings.buildApplications(null, b), c, d)
            }.onEach { data ->
                this@getApplications.emit(repository.clientSettings.mapData(data.applications, data.claims, data.complaints, data.types))
            }.simpleRetryWithHandler().catch { e:Throwable ->
                repository.logRepository.logError("" + repository.javaClass.simpleName + "getApplications",e)
                // The collector receives an empty list instead of the exception.
                this@getApplications.emit(emptyList())
            }.collect()
        }
        else { // not logged in
            val mmmRepository = repository.mmmRepository
            // When the CAAConsents parameter is true, the CLI source is replaced by a single null.
            val cliFlow = if (mmmRepository.getParamBoolean("CAAConsents")) {
                flowOf(null)
            } else {
                repository.cliApplicationsFlow(clientId, null)
            }
            val applFlow = repository.applicationTypesFlow()
            val claims = if(!repository.featureManager.isNewApplicationsEnabled) repository.tsdRepository.getClaims(AppUtils.padStartTo16(clientId.toString())) else flowOf(emptyList())
            val complaints = if(repository.featureManager.isNewApplicationsEnabled) repository.complaintsFlow(clientId) else flowOf(emptyList())

            // CAAConsents is read again on every combine, and b is passed as null while it is
            // true.
            combine(applFlow, cliFlow, caaFlow, claims, complaints) {a,b,c,d,e->
                ClaimRepository.ClaimData(
                    a,
                    repository.clientSettings.buildApplications(if (mmmRepository.getParamBoolean("CAAConsents")) null else b, c),
                    d, e)
                    }.onEach { data ->
                        this@getApplications.emit(repository.clientSettings.mapData(data.applications, data.claims, data.complaints, data.types))
                    }.simpleRetryWithHandler().catch { e:Throwable ->
                        repository.logRepository.logError("" + repository.javaClass.simpleName + "getApplications",e)
                        repository.logRepository.logInfo("Error fetch client applications ",null)
                        this@getApplications.emit(emptyList())
                }.collect()
            }
    }
