package pl.fenteto.innompa.module.core.ui.login

import app.domain.UserRepository
import app.instance.UserManager

/**
 * What the login screen reads of the app's stored state to decide whether the intro follows a
 * successful sign-in.
 */
class LoginPreferences(
    private val userRepository: UserRepository,
    private val userManager: UserManager,
) {
    /**
     * The app runs in its early (eco) stage: the instance has not been given full access yet, so
     * the intro that presents what full access brings is worth showing.
     */
    fun isEcoStage(): Boolean =
        !userManager.matchesAccessLevel(listOf(UserManager.AccessLevel.FULL_ACCESS))

    /**
     * The first launch has been marked done (SetFirstLaunchAppIsDoneCoroutine clears the user's
     * first_launch flag). Without a user record it is not done.
     */
    fun isFirstLaunchDone(): Boolean = userRepository.getUser()?.firstLaunch == false
}
