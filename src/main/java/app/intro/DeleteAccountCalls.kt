package app.intro

import app.instance.UserManager

/**
 * Clears what the app keeps of the user once the account is deleted: the logout the application
 * installed (LogoutCoroutine) drops the session and the stored user data.
 */
internal fun UserManager.clearUserData() = logout()
