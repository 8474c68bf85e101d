package login

import app.login.LoginActivityArgs

/**
 * Start arguments of the login screen for a plain login (no logout first). Flags are applied only
 * when non-null and non-zero.
 */
fun LoginDestination(intentFlags: Int?): LoginActivityArgs = LoginActivityArgs(intentFlags, false)
