/*
 * Decides the splash screen's next state from the authorization and account flags, and writes each
 * outcome into the view model's uiState. Unauthorized users go straight to Success with the
 * pending step. With checkClientAccount set for a non-anonymous user, the client data request is
 * retried on network errors, and its first result chooses between the biometric check and an Error
 * state. Otherwise the client accounts request is passed through one of two result collectors and
 * error handlers. Every nested class writes the same uiState, so the last writer decides what the
 * screen shows.
 */
package splash

import app.events.ErrorUtils
import app.errors.simpleRetryWithHandler
import app.exceptions.TechnicalPlatformException
import app.instance.ClientIdsFlow
import app.login.log
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2
import profile.model.StartupStep
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException

/**
 * The flags are read only by prepare: authorized gates everything, and checkClientAccount with
 * isAnonymous choose which account request runs.
 */
class PrepareSplashCoroutine(
	private val authorized: Boolean,
	private val viewModel: SplashViewModel,
	private val pendingAction: StartupStep,
	val checkClientAccount: Boolean,
	val isAnonymous: Boolean
) {

	/**
	 * Suspends until the chosen request yields its first result or fails. A null account id throws
	 * TechnicalPlatformException(1) instead of setting an error state, so the caller must handle
	 * it.
	 */
	suspend fun prepare() {
		if (authorized.not()) {
			viewModel.firebaseManager.log("User is not authorized")
			viewModel.uiState.value = UiState.Success(pendingAction)
		} else {
			if (checkClientAccount && isAnonymous.not()) {
				viewModel.userManager.getClientAccountId()?.let { clientAccountId ->
					var clientIdsFailed = false
					// retryWhen runs before catch, so GetClientIdsErrorHandler only sees an error
					// once RetryOnNetworkError returns false, and its Error then replaces the one
					// the retry just set.
					val clientIdsFlow = ClientIdsFlow(
						viewModel.userManager.clientRepository.getClientDataSoR(clientAccountId)
					)
						.retryWhen{ cause, attempt ->
							RetryOnNetworkError(viewModel).retry(cause, attempt)
						}
						.catch { e ->
							clientIdsFailed = true
							GetClientIdsErrorHandler(viewModel).handle(e)
						}
					// Only the first emission is used. firstOrNull stops the flow after it and
					// yields null when the flow failed or ended empty.
					clientIdsFlow.firstOrNull()?.let {
						when (it) {
							is Either.Left -> {
								viewModel.firebaseManager.log("$clientAccountId")
								viewModel.lastMessage = it.value.second ?: ""
								viewModel.logRepository.logMessage("getClientIds success", null)
								// A throw from the biometric check is logged and shown as the
								// screen state, so it does not escape prepare.
								try {
									viewModel.checkBiometricAvailability(pendingAction)
								} catch (exception: Exception) {
									viewModel.logRepository.logError(
										ErrorUtils.createTag(
											type = "SplashViewModel",
											function = "finishPrepareConfiguration Success"
										),
										exception
									)
									viewModel.uiState.value = UiState.Error(ErrorName(exception))
								}
							}

							is Either.Right -> {
								// When continueError is set, startup still goes on to the
								// biometric check; if that check throws, the original ErrorName is
								// shown, not the new exception.
								if (!it.value.continueError) {
									viewModel.logRepository.logMessage("getClientIds error", null)
									viewModel.uiState.value = UiState.Error(it.value)
								} else {
									try {
										viewModel.checkBiometricAvailability(pendingAction)
									} catch (exception: Exception) {
										viewModel.logRepository.logError(
											ErrorUtils.createTag(
												type = "SplashViewModel",
												function = "finishPrepareConfiguration Error"
											),
											exception
										)
										viewModel.uiState.value = UiState.Error(it.value)
									}
								}
							}
						}
					} ?: run {
						// A flow that completed without emitting and without failing is reported
						// as a NoSuchElementException error.
						if (!clientIdsFailed) {
							viewModel.uiState.value =
								UiState.Error(ErrorName(Throwable(NoSuchElementException())))
						}
					}
				} ?: run {
					viewModel.logRepository.logMessage("doPreparation(), clientAccountId is null", viewModel.tag)
					throw TechnicalPlatformException(1)
				}
			} else {
				// An id of -1 ends startup with Success(LOGOUT_EMPTY_ACCOUNT_ID) and makes no
				// request.
				viewModel.userManager.getClientAccountId().let { clientAccountId ->
					if (clientAccountId == -1) {
						viewModel.uiState.value = UiState.Success(StartupStep.LOGOUT_EMPTY_ACCOUNT_ID)
					} else {
						if (isAnonymous) {
							viewModel.firebaseManager.log("Anonymous Account")
							// The id is read again here, and a null throws just as on the checked
							// path.
							val accountId = viewModel.userManager.getClientAccountId() ?: run {
								viewModel.logRepository.logMessage("doPreparation(), clientAccountId is null", viewModel.tag)
								throw TechnicalPlatformException(1)
							}
							// Each emission reaches the collector inside onEach.
							// simpleRetryWithHandler sits between onEach and catch, so the handler
							// only sees failures that come out of it.
							viewModel.userAccountRepository.getClientAccountsV2(accountId)
								.onEach {
									ClientAccountResultCollector(viewModel, pendingAction).collect(it)
								}
								.simpleRetryWithHandler()
								.catch { e ->
									AnonymousAccountErrorHandler(viewModel).handle(e)
								}.firstOrNull()
						} else {
							val accountId = viewModel.userManager.getClientAccountId() ?: run {
								viewModel.logRepository.logMessage("doPreparation(), clientAccountId is null", viewModel.tag)
								throw TechnicalPlatformException(1)
							}
							// Same pipeline as the anonymous branch; only the collector and the
							// error handler's log tag differ.
							viewModel.userAccountRepository.getClientAccountsV2(accountId)
								.onEach {
									ClientAccountV2ResultCollector(viewModel, pendingAction).collect(it)
								}
								.simpleRetryWithHandler()
								.catch { e ->
									ClientAccountV2ErrorHandler(viewModel).handle(e)
								}.firstOrNull()
						}
					}
				}
			}
		}
	}

	// Retries network failures while fewer than 6 attempts were made
	class RetryOnNetworkError(private val viewModel: SplashViewModel) {
		/**
		 * attempt counts from 0, so the waits are 0, 1000, 2000, … 5000 ms across the six retries.
		 * At attempt 6 the cause is posted as Error and false ends retrying. Any other exception
		 * type fails on its first call, after a zero-length wait.
		 */
		suspend fun retry(cause: Throwable, attempt: Long): Boolean {
			// Idle is posted before each wait, which clears an earlier error while a retry is
			// pending.
			viewModel.uiState.value = UiState.Idle
			delay(1000 * attempt)
			if ((cause is SocketException && attempt < 6) ||
				(cause is UnknownHostException && attempt < 6)
			) return true
			viewModel.uiState.value = UiState.Error(ErrorName(Throwable(cause)))
			return false
		}
	}

	/**
	 * Logs under the getClientIds tag and shows the error as it arrived, without wrapping it.
	 */
	class GetClientIdsErrorHandler(private val viewModel: SplashViewModel) {
		suspend fun handle(e: Throwable) {
			viewModel.logRepository.logError(
				ErrorUtils.createTag(type = viewModel.javaClass.simpleName, function = "getClientIds"),
				e
			)
			viewModel.uiState.value = UiState.Error(ErrorName(e))
		}
	}

	/**
	 * A Left, or a Right whose message contains "Get client account error", goes on to the
	 * biometric check; any other Right becomes the Error state.
	 */
	class ClientAccountResultCollector(
		private val viewModel: SplashViewModel,
		private val pendingAction: StartupStep
	) {
		/**
		 * The form the account request emits: its Left may carry no body. The Left's body is not
		 * read, so every Left goes on to the biometric check; a Right is handled as in the other
		 * form.
		 */
		@JvmName("collectNullableBody")
		suspend fun collect(result: Either<ClientAccountResponseV2?, ErrorName>) {
			when (result) {
				is Either.Right -> {
					// A Right whose throwable has no message leaves uiState unchanged.
					result.value.throwable.message?.let {
						if (it.contains("Get client account error")) {
							viewModel.checkBiometricAvailability(pendingAction)
						} else {
							viewModel.uiState.value = UiState.Error(result.value)
						}
					}
				}

				is Either.Left -> viewModel.checkBiometricAvailability(pendingAction)
			}
		}

		suspend fun collect(result: Either<ClientAccountResponseV2, ErrorName>) {
			when (result) {
				is Either.Right -> {
					result.value.throwable.message?.let {
						if (it.contains("Get client account error")) {
							viewModel.checkBiometricAvailability(pendingAction)
						} else {
							viewModel.uiState.value = UiState.Error(result.value)
						}
					}
				}

				is Either.Left -> {
					viewModel.checkBiometricAvailability(pendingAction)
				}
			}
		}
	}

	/**
	 * Handles failures on the anonymous path that simpleRetryWithHandler lets through, wrapping
	 * the error in a new Throwable before showing it.
	 */
	class AnonymousAccountErrorHandler(private val viewModel: SplashViewModel) {
		suspend fun handle(e: Throwable) {
			viewModel.logRepository.logError(
				ErrorUtils.createTag(
					type = viewModel.javaClass.simpleName,
					function = "getClientAccountsV2 isAnonymousAccount"
				),
				e
			)
			viewModel.uiState.value = UiState.Error(ErrorName(Throwable(e)))
		}
	}

	/**
	 * Makes the same decisions as ClientAccountResultCollector and is used on the non-anonymous
	 * path.
	 */
	class ClientAccountV2ResultCollector(
		private val viewModel: SplashViewModel,
		private val pendingAction: StartupStep
	) {
		/**
		 * The form the account request emits: its Left may carry no body. The Left's body is not
		 * read, so every Left goes on to the biometric check; a Right is handled as in the other
		 * form.
		 */
		@JvmName("collectNullableBody")
		suspend fun collect(result: Either<ClientAccountResponseV2?, ErrorName>) {
			when (result) {
				is Either.Right -> {
					result.value.throwable.message?.let {
						if (it.contains("Get client account error")) {
							viewModel.checkBiometricAvailability(pendingAction)
						} else {
							viewModel.uiState.value = UiState.Error(result.value)
						}
					}
				}

				is Either.Left -> viewModel.checkBiometricAvailability(pendingAction)
			}
		}

		suspend fun collect(result: Either<ClientAccountResponseV2, ErrorName>) {
			when (result) {
				is Either.Right -> {
					result.value.throwable.message?.let {
						if (it.contains("Get client account error")) {
							viewModel.checkBiometricAvailability(pendingAction)
						} else {
							viewModel.uiState.value = UiState.Error(result.value)
						}
					}
				}

				is Either.Left -> {
					viewModel.checkBiometricAvailability(pendingAction)
				}
			}
		}
	}

	/**
	 * Acts like AnonymousAccountErrorHandler but logs under the non-anonymous tag.
	 */
	class ClientAccountV2ErrorHandler(private val viewModel: SplashViewModel) {
		suspend fun handle(e: Throwable) {
			viewModel.logRepository.logError(
				ErrorUtils.createTag(
					type = viewModel.javaClass.simpleName,
					function = "getClientAccountsV2 else"
				),
				e
			)
			viewModel.uiState.value = UiState.Error(ErrorName(Throwable(e)))
		}
	}
}
