package app.login

import app.instance.UserManager

/**
 * Whether the sign-in has to check the carrier id (the device's identifier on the account) for
 * being blocked or used by another device: only a personalised account in an active session has
 * carrier ids to check (isFullAccess); for any other account the carrier counts as active.
 */
fun UserManager.isCarrierCheckRequired(): Boolean = isFullAccess
