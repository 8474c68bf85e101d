package logout

import app.login.LoginActivityArgs

/**
 * Start arguments of the login screen that first logs the user out (it reads "logoutKey"). With
 * [shouldAddTokenToRequest] the logout is sent with the session token, so the server ends the
 * session too; without it only the local session is dropped.
 */
fun LogoutDestination(shouldAddTokenToRequest: Boolean): LoginActivityArgs =
    LoginActivityArgs(null as Int?, shouldAddTokenToRequest)
