package pl.fenteto.module.network.repository

import app.userstore.UserAccountProtoStore

/*
 * The forms in which the repositories of this package call UserAccountProtoStore. Kept apart from
 * MmmCalls.kt so those calls build while app.userstore does not yet.
 */

/** Stores whether the user's personal data is confirmed. */
suspend fun UserAccountProtoStore.setUserDataConfirmed(isUserDataConfirmed: Boolean) =
    setIsUserDataConfirmed(isUserDataConfirmed)
