package pl.fenteto.innompa.core

import android.content.Context
import app.auth.token.AuthTokenStore
import app.logarchive.LogManager

// Call forms MainApplication uses that the Java classes spell out in full: a missing tag is the
// log's default tag (LogManager uses its defaultTag for a null tag).

internal fun LogManager.debug(msg: String) = debug(msg, null)

internal fun LogManager.info(msg: String) = LogManager.infoDefault(this, msg)

internal fun LogManager.error(msg: String) = error(msg, null)

internal fun LogManager.logException(msg: String, exc: Throwable?) = logException(msg, null, exc)

/**
 * The token store without a key-value store of its own: it then reads and writes the plain
 * SharedPreferences settings, where the older app versions kept their tokens.
 */
internal fun AuthTokenStore(context: Context): AuthTokenStore = AuthTokenStore(context, null)
