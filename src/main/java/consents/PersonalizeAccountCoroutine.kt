/*
 * Runs account creation by picking one of three repository flows and turning what each one emits
 * into an AccountCreationResult, which is posted to viewModel.accountCreationResult. The entry
 * point checks caaConsentsFlag first. It then reads the "CAAConsents" boolean parameter to choose
 * onboarding, personalization or migration. Each flow is collected to completion inside the
 * caller's coroutine. Its onEach handler comes before catch, so exceptions thrown by the handlers
 * also reach the catch handler. The handlers share pendingPin and createAccountStatusRef, and they
 * launch scheduleRetry in viewModelScope so that retries outlive the flow collection.
 */
package consents

import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.model2.ErrorName
import okhttp3.Headers
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage.ProcessStatus
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import retrofit2.Response
import app.user.User

suspend fun PersonalizeAccountViewModel.PersonalizeAccountCoroutine(
    caaConsentsFlag: Boolean,
    viewModel: PersonalizeAccountViewModel,
    onboardingRequest: User,
    consents: List<ClientOnboardingRequest.ClientConsent>
) {
    // With the flag off, the remote parameter is never read and only the onboarding flow runs.
    if (!caaConsentsFlag) {
        onBoarding(viewModel, onboardingRequest, consents)
        return
    }

    // True selects personalization and false selects migration, so the local flag alone does not
    // pick the path.
    val isCaaConsentEnabled = viewModel.mmmRepository
        .getParamBoolean("CAAConsents")

    if (isCaaConsentEnabled) {
        val result = viewModel.userAccountRepository.personalizeAccount(
            onboardingRequest,
            consents,
            viewModel.pinCode
        )
        // collect() suspends until the flow completes, and any exception from the flow or its
        // handler posts CREATE_ERROR.
        result
            .onEach { personalizeResponseHandler(viewModel, it) }
            .catch { personalizeErrorHandler(viewModel) }
            .collect()
    } else {
        val result = viewModel.userAccountRepository.migrateAnonymousToPersonalAccount(
            onboardingRequest,
            consents
        )
        result
            .onEach { migrateStatusHandler(viewModel, it) }
            .simpleRetryWithHandler()
            .catch { migrateErrorHandler(viewModel) }
            .collect()
    }
}

/**
 * Personalization response handler
 */
private suspend fun personalizeResponseHandler(
    viewModel: PersonalizeAccountViewModel,
    result: Either<Headers, ErrorName>
) {
    // Left carries response headers and counts as success. Right carries an ErrorName that is not
    // inspected and always maps to CREATE_ERROR.
    when (result) {
        is Either.Right -> {
            viewModel.accountCreationResult.postValue(
                ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ERROR, null))
            )
        }

        is Either.Left -> {
            val headers = result.value
            // On success the shared status counter is reset to 0 before the location id from the
            // headers becomes pendingPin.
            viewModel.userManager.sessionStorage.createAccountStatusRef.set(0)
            viewModel.pendingPin = viewModel.extractLocationId(headers)

            // Copying pendingPin into a local means the launched retry uses this value even if
            // pendingPin is reassigned later, and launching lets collection go on without waiting.
            val pin = viewModel.pendingPin
            viewModel.viewModelScope.launch { viewModel.scheduleRetry(pin) }
        }
    }
}

/**
 * Personalization response failure handler
 */
private suspend fun personalizeErrorHandler(viewModel: PersonalizeAccountViewModel) {
    viewModel.accountCreationResult.postValue(
        ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ERROR, null))
    )
}

/**
 * Migration status handler - handles different ProcessStatus values
 */
private suspend fun migrateStatusHandler(
    viewModel: PersonalizeAccountViewModel,
    status: ProcessStatus
) {
    // ALREADY_EXISTS maps directly, and any status other than the two named ones becomes
    // CREATE_ERROR.
    val result = when (status) {
        ProcessStatus.ALREADY_EXISTS -> AccountCreationResult.ALREADY_EXISTS

        ProcessStatus.PROCESSING_DONE_SUCCES -> {
            // The flag is stored and the counter reset before the data fetch starts.
            viewModel.storeManager.put(
                true,
                "has_instance_id"
            )
            viewModel.userManager.sessionStorage.createAccountStatusRef.set(0)
            viewModel.fetchDataWithRetries()
            // A null result means nothing is posted here, so the outcome of this branch is left to
            // fetchDataWithRetries.
            null // Fetch data flow
        }

        else -> AccountCreationResult.CREATE_ERROR
    }

    if (result != null) {
        viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(result, null)))
    }
}

/**
 * Migration error handler
 */
private suspend fun migrateErrorHandler(viewModel: PersonalizeAccountViewModel) {
    viewModel.accountCreationResult.postValue(
        ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ERROR, null))
    )
}

/**
 * Handle onboarding
 */
private suspend fun PersonalizeAccountViewModel.onBoarding(
    viewModel: PersonalizeAccountViewModel,
    onboardingRequest: User,
    consents: List<ClientOnboardingRequest.ClientConsent>
) {
    viewModel.userAccountRepository.onBoarding(
        onboardingRequest,
        consents
    ).onEach { onboardingCoroutine(viewModel, it) }
        .simpleRetryWithHandler()
        .catch { exception ->
            onboardingFailureHandler(viewModel, exception)
        }
        .collect()
}

private suspend fun PersonalizeAccountViewModel.onboardingCoroutine(
    viewModel: PersonalizeAccountViewModel,
    response: Response<Void>
) {
    val headers = response.headers()
    viewModel.pendingPin = viewModel.extractLocationId(headers)

    // An empty extracted id posts CREATE_ACCOUNT_FAILURE and skips the status query entirely.
    if (viewModel.pendingPin == "") {
        viewModel.accountCreationResult.postValue(
            ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ACCOUNT_FAILURE, null))
        )
    } else {
        // This status flow is collected inside the outer flow's onEach, so the outer collect does
        // not finish until it completes, and its errors post CREATE_ERROR here rather than
        // reaching onboardingFailureHandler.
        viewModel.userAccountRepository.passengerOnBoardingStatus(viewModel.pendingPin)
            .onEach { viewModel.onboardingStatusHandler(viewModel, it) }
            .simpleRetryWithHandler()
            .catch {
                viewModel.onboardingErrorHandler(viewModel)
            }
            .collect()
    }
}

/**
 * Handles onboarding status resolution.
 * Maps [ProcessStatus] to [AccountCreationResult] and updates UI state.
 */
private fun PersonalizeAccountViewModel.onboardingStatusHandler(
    viewModel: PersonalizeAccountViewModel,
    message: UserAccountRepository.ApiMessage
) {
    // For example, EXCEPTION gives CREATE_ACCOUNT_FAILURE, while every other status besides
    // ALREADY_EXISTS reports CREATE_ACCOUNT_SUCCESS_PROCESSING and schedules a retry for the
    // current pendingPin.
    val result = when (message.status) {
        ProcessStatus.EXCEPTION -> AccountCreationResult.CREATE_ACCOUNT_FAILURE
        ProcessStatus.ALREADY_EXISTS -> AccountCreationResult.ALREADY_EXISTS
        else -> {
            val pin = viewModel.pendingPin
            viewModel.viewModelScope.launch { viewModel.scheduleRetry(pin) }
            AccountCreationResult.CREATE_ACCOUNT_SUCCESS_PROCESSING
        }
    }
    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(result, null)))
}

/**
 * Handles failure during onboarding status resolution.
 */
private fun PersonalizeAccountViewModel.onboardingErrorHandler(viewModel: PersonalizeAccountViewModel) {
    viewModel.accountCreationResult.postValue(
        ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ERROR, null))
    )
}

/**
 * Exception handler for the onboarding flow.
 */
private fun PersonalizeAccountViewModel.onboardingFailureHandler(
    viewModel: PersonalizeAccountViewModel,
    exception: Throwable
) {
    // The tag combines the view model's runtime class name with the failing call, and the posted
    // result is CREATE_ACCOUNT_FAILURE rather than the CREATE_ERROR used by the other error
    // handlers.
    viewModel.logRepository.recordError(
        "${viewModel.javaClass.simpleName} userAccountRepository.onBoarding",
        exception
    )
    viewModel.accountCreationResult.postValue(
        ConsumableValue(ActionMessage(AccountCreationResult.CREATE_ACCOUNT_FAILURE, null))
    )
}
