/*
 * Re-emits each upstream value, rebuilding Left and Right with the same payload and passing any
 * other Either subtype through as is.
 */
package app.instance

import app.model2.ErrorName
import app.model2.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClientIdsFlow(private val upstream: Flow<Either<Pair<Int, String>?, ErrorName?>>) : Flow<Either<Pair<Int, String>?, ErrorName?>> {
    override suspend fun collect(collector: FlowCollector<Either<Pair<Int, String>?, ErrorName?>>) {
        // Emissions keep upstream order and count, and collection ends when upstream completes.
        upstream.collect { value ->
            collector.emit(
                when (value) {
                    is Either.Left -> Either.Left(value.value)
                    is Either.Right -> Either.Right(value.value)
                    else -> value
                }
            )
        }
    }
}
