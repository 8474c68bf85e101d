package app.claim.dialog

import app.repository.ClaimRepository
import app.repository.DictionaryValuesFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The (description, code) pairs of a claim dictionary ("ClaimFRe" or "ClaimPFo"), one array per
 * dictionary response (see DownloadDictionary, which hands on only non-null arrays).
 */
fun ClaimRepository.getDictionary(dictCode: String): Flow<Array<Pair<String?, String?>>> =
    DictionaryValuesFlow(this, dictCode).filterNotNull()
