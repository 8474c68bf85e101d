/*
 * Builds a transaction identifier string from the client id, the configured device type, the
 * current time and a counter kept in encrypted preferences. generateGit reads the client id from
 * the account flow and the device type from properties and combines them into a fixed 13-character
 * prefix. It then adds a 12-digit timestamp and a 6-digit counter. Each call also advances and
 * stores that counter, so calls change shared state.
 */
package sale.repository

import app.config.loader.PropertiesReader
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.pow
import pl.fenteto.module.network.repository.UserAccountRepository

class GitRepository(
    private val encryptStoreManager: EncryptedPrefsStore,
    private val bluetoothManager: PropertiesReader,
    private val timeRepository: TimeRepository,
    private val userAccountRepository: UserAccountRepository,
    private val logRepository: LogManager
) {
    // Left-pads the input with zeros up to the given length
    private fun padLeft(length: Int, input: String): String {
        // A zero or negative difference returns the input unchanged, so longer strings are never
        // cut here.
        val padding = length - input.length
        return if (padding > 0) (0 until padding).joinToString(
            "",
            transform = { "0" }
        ) + input else input
    }

    // GIT = 13-digit device type/client prefix + timestamp + 6-digit rolling counter
    suspend fun generateGit(): String {
        val deviceIdVal = userAccountRepository.clientIdId.first()
        // A missing client id is logged and replaced by -1, so generation still goes on.
        val deviceId = deviceIdVal ?: run {
            logRepository.error("generateGIT failed to get clientIdId", null)
            -1
        }
        val deviceType = bluetoothManager.getProperty("cac_api.device_type")!!
        val base = 256L
        val power = 4.0
        val deviceTypeParsed = deviceType.toInt()
        // The device type is multiplied by 256^4 and the client id is added to it; for type 3 and
        // id 5 that gives 12884901888 + 5 = 12884901893.
        val deviceTypeFactor = base.toDouble().pow(power) * deviceTypeParsed
        // The sum is a Double whose toString may use exponent form, such as 1.2884901893E10;
        // BigDecimal.toPlainString turns it back into plain digits, 12884901893.
        val prefix = BigDecimal((deviceTypeFactor + deviceId).toString()).toPlainString()
        // Eleven digits become "0012884901893"; a result longer than 13 characters keeps only its
        // first 13.
        val paddedPrefix = padLeft(13, prefix).substring(0, 13)
        val date = timeRepository.currentDate()
        val timestamp = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(date)
        val currentCounter = encryptStoreManager.getPreferences().getInt("GIT_COUNTER", 0)
        // The counter runs from 1 to 999999 and wraps back to 1, so the suffix always fits in six
        // digits.
        val nextCounter = if (currentCounter + 1 > 999999) 1 else currentCounter + 1
        encryptStoreManager.put(nextCounter, "GIT_COUNTER")
        val suffix = padLeft(6, nextCounter.toString())
        return "$paddedPrefix$timestamp$suffix"
    }
}
