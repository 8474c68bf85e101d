/*
 * Fetches the values of one named dictionary for the current time and the device language, and
 * emits either the response body or null after logging the failure.
 */
package app.repository

import app.dates.DateUtils2
import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal suspend fun FlowCollector<Any?>.emitDictionary(
    repository: ReferenceDataContext,
    dictionaryName: String
) {
    val date = DateUtils2.formatNow(2, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", repository.appSettings)
    val language = Locale.getDefault().language
    val response = repository.spoApiRef.getDictionaryValue(dictionaryName, date, 1, 100, language)
    if (response.isSuccessful) {
        emit(response.body())
    } else {
        repository.logRepository.log(ErrorUtils.describe(response) + " +||  " +
                ErrorUtils.formatMessage(String(), repository.javaClass.simpleName, "dictionary"), null)
        // Emitting null on failure means the collector still receives one value, so callers must
        // handle null.
        emit(null)
    }
}
