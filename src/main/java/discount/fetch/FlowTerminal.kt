package discount.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * The save path runs its nested flows to completion one inside another; collect(flow) suspends
 * until the given flow has finished (its values are consumed by its own operators).
 */
internal object FlowTerminal {
    suspend fun <T> collect(flow: Flow<T>) = flow.collect()
}
