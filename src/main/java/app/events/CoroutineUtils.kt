package app.events

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * Flow helpers the coroutine code calls as static functions.
 */
object CoroutineUtils {

    /** The first value [flow] emits, or null when it completes without emitting. */
    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T? = flow.firstOrNull()

    /** [flow] with its upstream (the producing calls) run in [context]; collection stays put. */
    @JvmStatic
    fun <T> flowOnContext(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
