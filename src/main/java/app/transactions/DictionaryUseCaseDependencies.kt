package app.transactions

import kotlinx.coroutines.CoroutineDispatcher
import pl.fenteto.module.network.repository.DictionaryRepository

/**
 * What the city list of a zone ticket (ZoneCitiesViewModel) loads its cities with: the dictionary
 * repository that holds the "TarArea2" city dictionary, and [mapper], the dispatcher the loading
 * and mapping of that dictionary run on (off the main thread).
 */
class DictionaryUseCaseDependencies(
    val repository: DictionaryRepository,
    val mapper: CoroutineDispatcher,
)
