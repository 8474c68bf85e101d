package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The (description, code) pairs of one claim dictionary ("ClaimFRe" or "ClaimPFo"), as
 * DownloadDictionary fetches and sorts them; one array per dictionary response.
 */
class DictionaryValuesFlow(
    private val repository: ClaimRepository,
    private val dictCode: String
) : Flow<Array<Pair<String?, String?>>?> {
    override suspend fun collect(collector: FlowCollector<Array<Pair<String?, String?>>?>) {
        DownloadDictionary(repository, dictCode)(collector)
    }
}
