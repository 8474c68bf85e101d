/*
 * Registers a newly created client against the current client account, then records its consents
 * and finishes onboarding, reporting progress as status values sent to the calling flow. The
 * client id is taken from the creation response's Location header. An idempotence marker supplies
 * request ids and an operation GID, and the marker is stored before the account-type change is
 * sent. That change must succeed before consents and confirmation run. Consent failures are
 * swallowed, while the confirmation statuses are passed on to the caller.
 */
package pl.fenteto.module.network.repository

import app.claim.model.Consent
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import okhttp3.Headers
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnCATypeRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli

/**
 * Throws before emitting anything if the client id, account id, device id or previous request id
 * cannot be obtained. For example, a Location ending in "/clients/123" gives client id 123, while
 * a missing header becomes the text "null" and fails to parse.
 */
suspend fun FlowCollector<UserAccountRepository.ApiMessage.ProcessStatus>.updateKeycloakDataWithNewClient(
    apiResponseHeaders: Headers,
    repository: UserAccountRepository,
    consents: List<ClientOnboardingRequest.ClientConsent>?,
    isIdentityConfirmed: Boolean,
    cliService: SpoApiCli
) {
    // The new client's id is the last path segment of the Location header
    val clientId =
        apiResponseHeaders["Location"].toString().split("/").lastOrNull()?.toIntOrNull()
            ?: throw Exception("Can't get parameter (clientId) from headers when creating new client.")

    val spoApiCac = repository.spoApiCac

    val clientAccountId = repository.fetchClientAccountId()
        ?: throw Throwable("UpdateKeycloakDataWithNewClient clientAccountId is null")

    val deviceId = repository.idempotenceManager
        .getDeviceId()
        ?.nonEmpty() ?: throw Exception("Empty deviceId")

    // The marker stored under "CAC" supplies the previous request id, caller id and previous
    // operation GID that are used below.
    val createNewIdempotenceMarker = repository.idempotenceRepository.getIdempotence("CAC")

    val requestId = repository.idempotenceManager.getRequestId(
        createNewIdempotenceMarker.prevRequestId,
        createNewIdempotenceMarker.callerId
    )

    val prevRequestId = IdempotenceHelper.previousRequestId(
        createNewIdempotenceMarker, repository.idempotenceManager
    ) ?: throw Exception("Empty previousRequestId.")

    // The repository counter is passed in, and the callback writes any updated value back into the
    // repository.
    val spoGid = repository.idempotenceManager.getOperationResourceGID(
        "8E46",
        createNewIdempotenceMarker.prevOperationSPOGID,
        repository.counter
    ) { repository.counter = it }

    // The marker is saved before the network call, so it already holds this request id and GID if
    // the call below throws.
    repository.idempotenceRepository.saveIdempotenceInfo(
        createNewIdempotenceMarker,
        requestId,
        spoGid.operationSpoGid
    )

    val body = ActionsOnCATypeRequest(
        "AnToPers",
        clientAccountId,
        clientId,
        "1",
        repository.dateUtils.formatDate(
            format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            date = repository.timeRepository.currentDate()
        ),
        spoGid
    )

    spoApiCac.changeClientAccountType(
        deviceId,
        RequestIdFormatter.format(requestId),
        prevRequestId,
        body
    ).also { response ->
        if (!response.isSuccessful) {
            val error = ErrorUtils.getError(response)
            repository.logRepository.recordError(
                ErrorUtils.formatMessage("", repository::class.java.simpleName, "updateKeycloakDataWithNewClient"),
                error
            )
            // Stops here, so no consents are created and the account is not confirmed after a
            // failed change.
            throw Exception("Change client account type error.")
        }
    }

    // Each consent flow is collected to the end, one after another, and its values are discarded.
    // Errors left after retrying are swallowed, so one failed consent does not stop the rest, and
    // null consents skip this step.
    consents?.forEach { consent ->
        repository.createConsent(
            clientAccountId,
            cliService,
            Consent(
                consentDesc = consent.consentDesc,
                consentName = null,
                validFrom = repository.dateUtils.formatDate(
                    format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                    date = repository.timeRepository.currentDate()
                ),
                consentStatus = consent.consentStatus,
                consentType = consent.consentType,
                consentId = consent.consentId,
                consentVerId = consent.consentVerId,
                validTo = null,
                clientBasicId = clientAccountId,
                isMandatory = false,
                consentContent = null
            ),
            clientId
        )
            .onEach { }
            .simpleRetryWithHandler()
            .catch { }
            .collect()
    }

    when {
        isIdentityConfirmed -> {
            // Confirmation statuses go straight to the caller. Errors left after retrying are
            // swallowed, so the function can return without a final status.
            repository.confirmClientAccount(
                spoApiCac,
                clientAccountId,
                clientId
            )
                .onEach { status -> emit(status) }
                .simpleRetryWithHandler()
                .catch { }
                .collect()
        }
        else -> {
            // Without identity confirmation, one success status ends the process.
            emit(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES)
        }
    }
}
