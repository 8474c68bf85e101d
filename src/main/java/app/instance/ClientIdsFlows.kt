package app.instance

import app.model2.Either
import app.model2.ErrorName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * [ClientIdsFlow] for the client data of the system of record, whose ids may be missing: each
 * Either is rebuilt with the same side and value, once per upstream value.
 */
fun ClientIdsFlow(
    upstream: Flow<Either<Pair<Int?, String>, ErrorName>>
): Flow<Either<Pair<Int?, String>, ErrorName>> = upstream.map { value ->
    when (value) {
        is Either.Left -> Either.Left(value.value)
        is Either.Right -> Either.Right(value.value)
        else -> value
    }
}
