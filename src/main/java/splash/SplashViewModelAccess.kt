package splash

import app.instance.UserManager
import app.ixmenix.AppAnalytics
import app.model2.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel
import pl.fenteto.module.network.repository.UserAccountRepository
import profile.model.StartupStep

// What PrepareSplashCoroutine reads of SplashViewModel, under the names it uses. The view model's
// own properties of these names are private, so these visible forms are the ones chosen.

internal val SplashViewModel.firebaseManager: AppAnalytics
    get() = analytics

/** The splash screen's state, the same flow the view model publishes as uiStateFlow. */
internal val SplashViewModel.uiState: MutableStateFlow<UiState<StartupStep>>
    get() = mutableUiStateFlow

internal val SplashViewModel.userManager: UserManager
    get() = sessionUserManager

internal val SplashViewModel.userAccountRepository: UserAccountRepository
    get() = accountRepository

internal var SplashViewModel.lastMessage: String
    get() = lastClientMessage
    set(value) {
        lastClientMessage = value
    }

/** Shows the biometric prompt when it is available and enabled, else moves on to [startup]. */
internal suspend fun SplashViewModel.checkBiometricAvailability(startup: StartupStep) =
    runBiometricCheck(startup)
