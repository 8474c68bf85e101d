package app.repository

import app.claim.model.ApplicationModel
import app.feature.FeatureFlags
import app.claim.model.SimpleApplicationResponse
import app.list.ApplicationListMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.ClientApplicationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import retrofit2.Response

/*
 * The flows and names the application list and the claim flows read from ClaimRepository and its
 * parts: the dispatcher the network work runs on, the application-type dictionary, the client
 * applications and complaints, and the list mapper's steps.
 */

/** The dispatcher the repository's network work runs on. */
val ClaimRepository.settingsStore: CoroutineDispatcher
    get() = dispatcher

/** The application-type dictionary entries (see ApplTypeDictionaryFetcher); an empty one fails. */
fun ClaimRepository.applicationTypesFlow(): Flow<List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue>> =
    flow { ApplTypeDictionaryFetcher(this@applicationTypesFlow)(this) }

/** All pages of the client's complaints (see getComplaints). */
fun ClaimRepository.complaintsFlow(clientAccountId: Int) = getComplaints(clientAccountId)

/**
 * All pages of the client applications of the account, of the given type or of every type when
 * it is null (see getCliApplications).
 */
fun ClaimRepository.cliApplicationsFlow(clientAccountId: Int, applicationType: String?): Flow<List<ClientApplicationsResponse>> =
    getCliApplications(clientAccountId, applicationType)

/** The new application list (complaints from the complaints service) is the DZ complaints feature. */
val FeatureFlags.isNewApplicationsEnabled: Boolean
    get() = complaintsDzEnabled

/** Whether the call got a 2xx answer ([Response.isSuccessful]). */
val Response<*>.isSuccess: Boolean
    get() = isSuccessful

/** Client applications, then CA applications, in one list without the "OnBoard" ones. */
@Suppress("UNCHECKED_CAST")
fun ApplicationListMapper.buildApplications(clientApplications: List<*>?, caApplications: List<*>?): List<SimpleApplicationResponse> =
    ApplicationListMapper.buildApplications(clientApplications, caApplications) as List<SimpleApplicationResponse>

/** The list items built from applications, claims and complaints, described by the type dictionary. */
@Suppress("UNCHECKED_CAST")
fun ApplicationListMapper.mapData(
    applications: List<*>?,
    claims: List<*>?,
    complaints: List<*>?,
    types: List<*>?,
): List<ApplicationModel> = buildItems(applications, claims, complaints, types) as List<ApplicationModel>

/** The application-type dictionary entries. */
val ClaimRepository.ClaimData.types
    get() = dictionaryElements

/** The merged applications. */
val ClaimRepository.ClaimData.applications
    get() = simpleApplicationResponses

/** The claims of the old claims service. */
val ClaimRepository.ClaimData.claims
    get() = oldClaims
