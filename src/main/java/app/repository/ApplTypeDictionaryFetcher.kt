/*
 * Reads the claim field dictionary and passes the caller one flat list of element values for each
 * emitted set of responses. An empty set or any failure along the way ends the call with an
 * IllegalStateException.
 */
package app.repository

import app.ixmenix.ClaimFieldKeys
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

class ApplTypeDictionaryFetcher(private val repository: ClaimRepository) {
    suspend operator fun invoke(
        onSuccess: FlowCollector<List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue>>
    ) {
        repository.dictionaryRepository.dictionary(ClaimFieldKeys.claimFieldKeys).onEach {
            if (it.isEmpty()) {
                throw IllegalStateException("ApplType dictionary is empty")
            }
            // Null responses, value lists and element lists are skipped, so a non-empty set can
            // still yield an empty list.
            val elementValues = buildList {
                it.forEach { response ->
                    response?.embedded?.spoDictionaryValueList?.mapNotNull { spoDictionaryValue ->
                        spoDictionaryValue?.spoElementValues
                    }
                        ?.flatten()
                        ?.let { elements ->
                            addAll(elements)
                        }
                }
            }
            onSuccess.emit(elementValues)
        }.catch {
            throw IllegalStateException("ApplType dictionary execption")
        }
            .collect()
    }
}
