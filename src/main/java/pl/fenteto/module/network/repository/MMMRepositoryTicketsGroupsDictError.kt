/*
 * Logs the exception with the repository's runtime class name and a ticketsGroupsDict label. It
 * then emits the exception wrapped in ErrorName as Right, so collectors receive the failure as a
 * value.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model2.Either
import app.model2.ErrorName
import pl.fenteto.module.network.models.mmm.TicketGroup
import app.events.ErrorUtils

internal suspend fun MMMRepository.emitTicketsGroupsDictError(
    e: Throwable,
    flow: FlowCollector<Either<List<TicketGroup>, ErrorName>>,
) {
    logRepository.logException(ErrorUtils.buildMessage(String(), javaClass.simpleName, "ticketsGroupsDict dictionary"), e)
    flow.emit(Either.Right(ErrorName(e)))
}
