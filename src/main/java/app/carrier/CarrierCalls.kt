package app.carrier

import app.instance.UserManager
import pl.fenteto.module.network.repository.UserDataRepository

/*
 * The call forms the carrier steps (activate, lock, delete) use.
 */

/**
 * Sends [actionType] for the carrier [fid] of type [clientIdType]; an EMV card passes its id as
 * [carrierEmvId] (sent as the client id token).
 */
internal fun UserDataRepository.sendActionsOnRefClientId(
    clientAccountId: Int,
    actionType: String,
    fid: String,
    clientIdType: String,
    carrierEmvId: String?,
) = sendActionsOnRefClientId(clientAccountId, actionType, fid, clientIdType, clientIdToken = carrierEmvId)

/** The id (FID) of the carrier this device is registered as; null when none is stored. */
internal fun UserManager.currentClientId(): String? = getFid()

/** The id (FID) of the carrier this device is registered as; null when none is stored. */
internal fun UserManager.getCurrentId(): String? = getFid()

/** Clears the signed-in client (the manager's clear callback, as on logout). */
internal fun UserManager.clear() = logout()

/** Clears the signed-in client (the manager's clear callback, as on logout). */
internal fun UserManager.clearClient() = logout()
