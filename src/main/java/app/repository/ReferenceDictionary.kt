package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/**
 * One dictionary of the reference-data service, in the device's language: the response, or null
 * when the request failed (the failure is logged by emitDictionary).
 */
fun ReferenceDataContext.dictionary(dictionaryName: String): Flow<DictionaryResponse?> = flow {
    @Suppress("UNCHECKED_CAST")
    (this as FlowCollector<Any?>).emitDictionary(this@dictionary, dictionaryName)
}
