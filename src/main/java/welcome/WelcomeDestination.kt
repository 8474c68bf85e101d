package welcome

import app.login.LoginActivityArgs

/**
 * Start arguments of the welcome (login) screen shown after the user logs out from the account
 * screen. [defaultsMask] is the default-argument mask of [LoginActivityArgs]: bit 2 replaces
 * [logout] with false. The password-changed dialog starts the same screen with (1, true).
 */
fun WelcomeDestination(defaultsMask: Int, logout: Boolean): LoginActivityArgs =
    LoginActivityArgs(defaultsMask, logout)
