package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Reads the array a dictionary flow yields first; null when it yields nothing. */
class FlowBuilder<T>(private val flow: Flow<Array<T>?>) {
    suspend fun collectToArray(): Array<T>? = flow.firstOrNull()
}
