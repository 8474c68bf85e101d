package app.di

import android.content.Context
import app.config.loader.PropertiesReader
import app.config2.ServiceHolder
import app.events.AppContextHolder
import app.location.EncryptedPrefsStore

// The names AppModule's providers read the configuration holders under.

/** A value of the app's settings, or null when it is not set. */
fun PropertiesReader.getData(key: String): String? = getProperty(key)

/** The encrypted store the external API hosts are kept in. */
val ServiceHolder.settingsStore: EncryptedPrefsStore get() = encryptStoreManager

fun AppContextHolder.getAppContext(): Context = appContext
