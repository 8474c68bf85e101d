package app.repository

import app.config.loader.PropertiesReader
import app.dates.DateUtils2
import app.instance.UserManager
import java.util.Date
import retrofit2.Response

/*
 * The names under which the anonymous-account calls reach the parts of IdempotentRequestSender:
 * the network settings, the date formatter and the app version.
 */

/** The network settings (the properties the sender was built with). */
val IdempotentRequestSender.networkConfig: PropertiesReader
    get() = bluetoothManager

/** The date formatter of the sender. */
val IdempotentRequestSender.dateFormatter: DateUtils2
    get() = stateStore

/** Gives the app version (see UserManager.getVersion). */
val IdempotentRequestSender.versionProvider: UserManager
    get() = userManager

/** A setting by its key, or null when it is not set. */
fun PropertiesReader.getValue(key: String): String? = getProperty(key)

/** The date written with the given SimpleDateFormat pattern. */
fun DateUtils2.format(pattern: String, date: Date): String = DateUtils2.formatDate(pattern, date)

/** The raw HTTP response behind a Retrofit response (headers, code). */
val Response<*>.response: okhttp3.Response
    get() = raw()

/** A setting by its key (config["key"]), or null when it is not set. */
operator fun PropertiesReader.get(key: String): String? = getProperty(key)
