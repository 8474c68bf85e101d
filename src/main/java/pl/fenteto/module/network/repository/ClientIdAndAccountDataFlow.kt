/*
 * A Flow that does its work lazily. Each collect call subscribes to the upstream and wraps the
 * caller's collector in a ClientIdAndAccountDataCollector holding the repository, account id and
 * anonymous flag. Because of this, every collection repeats the account lookups.
 */
package pl.fenteto.module.network.repository

import app.model2.Either
import app.model2.ErrorName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import profile.model.StartupStep

class ClientIdAndAccountDataFlow(private val upstream: Flow<Either<Any?, ErrorName>>, private val repository: UserDataRepository, private val clientAccountId: Int, private val isAnonymousAccount: Boolean) :
    Flow<Either<Pair<StartupStep, Boolean?>, ErrorName>> {
    override suspend fun collect(collector: FlowCollector<Either<Pair<StartupStep, Boolean?>, ErrorName>>) {
        upstream.collect(ClientIdAndAccountDataCollector(collector, repository, clientAccountId, isAnonymousAccount))
    }
}
