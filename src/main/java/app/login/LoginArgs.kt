package app.login

/**
 * The login screen's arguments by name: [forceLogout] ends the session instead of signing in;
 * [intentFlags], when not null and not 0, are set on the intent.
 */
fun loginActivityArgs(forceLogout: Boolean = false, intentFlags: Int? = null): LoginActivityArgs =
    LoginActivityArgs(intentFlags, forceLogout)
