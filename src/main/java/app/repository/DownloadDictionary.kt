/*
 * Downloads one dictionary by code on the IO dispatcher and turns it into an array of description
 * and code pairs for the caller's collector. Only the codes ClaimFRe and ClaimPFo fill the array,
 * and each drops its own excluded element codes and sorts by description. Any other code emits an
 * empty array. Download and conversion run under simpleRetryWithHandler, and whatever still fails
 * is swallowed, so the caller then receives nothing.
 */
package app.repository

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class DownloadDictionary(private val repository: ClaimRepository, private val dictCode: String) {
    /** The form the flow builders call, with the continuation slot of a flow body (unused). */
    constructor(
        repository: ClaimRepository,
        dictCode: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, dictCode)

    /** The dictionary as a cold flow: each collection runs this download once. */
    fun asFlow(): kotlinx.coroutines.flow.Flow<Array<Pair<String?, String?>>?> =
        DictionaryValuesFlow(repository, dictCode)

    /**
     * Emission happens inside onEach, ahead of the retry and catch, so an exception thrown by the
     * caller's collector is handled like a download failure.
     */
    suspend operator fun invoke(success: FlowCollector<Array<Pair<String?, String?>>?>) {
        repository.gzmDictionaryRepository
            .dictionary(dictCode)
            .flowOn(Dispatchers.IO)
            .onEach { response ->
                val res = arrayListOf<Pair<String?, String?>>()
                if (dictCode == "ClaimFRe") {
                    // Sorting happens within each value list, not across lists, and a null
                    // description sorts first: (b,2),(null,3),(a,1) becomes (null,3),(a,1),(b,2).
                    response?.embedded?.spoDictionaryValueList?.map { element ->
                        val elem = element?.spoElementValues?.filter { it?.elementCode != "0" && it?.elementCode != "ND" }
                            ?.map { Pair(it?.langElementDescr, it?.elementCode) }?.sortedWith(
                                FirstPartComparatorAlt()
                            )
                        elem?.forEach {
                            res.add(it)
                        }
                    }
                } else if (dictCode == "ClaimPFo") {
                    response?.embedded?.spoDictionaryValueList?.map { element ->
                        val elem = element?.spoElementValues?.filter { it?.elementCode != "0" && it?.elementCode != "IN" }
                            ?.map { Pair(it?.langElementDescr, it?.elementCode) }
                            ?.sortedWith(FirstPartComparator())
                        elem?.forEach {
                            res.add(it)
                        }
                    }
                }
                // Emits once per response, even when the array is empty.
                success.emit(res.toTypedArray())
            }
            .simpleRetryWithHandler()
            .catch {
                // Emits to the catch collector, which the terminal collect() discards
                emit(null)
            }
            .collect()
    }

    /**
     * Orders pairs by description only and ignores codes, so pairs with equal descriptions keep
     * their input order because sortedWith is stable.
     */
    class FirstPartComparator : Comparator<Pair<String?, String?>> {

        override fun compare(o1: Pair<String?, String?>, o2: Pair<String?, String?>): Int {
            return compareValues(o1.first, o2.first)
        }
    }

    class FirstPartComparatorAlt : Comparator<Pair<String?, String?>> {

        override fun compare(o1: Pair<String?, String?>, o2: Pair<String?, String?>): Int {
            return compareValues(o1.first, o2.first)
        }
    }

}
