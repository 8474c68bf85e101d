package pl.fenteto.spo.mob.quamedex.ui.sale

import app.instance.UserManager
import app.ui.base.getAccessOnlyForOwnerWarning
import profile.model.AccessRestriction

/** Whether a user is signed in (UserManager.isLoggedIn). */
internal fun UserManager.isUserLoggedIn(): Boolean = isLoggedIn()

/** A menu tab the user may not open: shows the owner-only access warning. */
internal fun SaleActivity.inflateNoAccessToQr(restriction: AccessRestriction) =
    getAccessOnlyForOwnerWarning(restriction)
