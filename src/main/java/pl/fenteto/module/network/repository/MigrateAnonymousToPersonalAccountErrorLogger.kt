/*
 * Reacts to a migration failure by writing one fixed message through logRepository, then returns
 * without emitting to the collector or rethrowing.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector

private class MigrateAnonymousToPersonalAccountErrorLogger(
    private val repository: UserAccountRepository
) {
    suspend operator fun invoke(flow: FlowCollector<in UserAccountRepository.ApiMessage.ProcessStatus>, t: Throwable) {
        repository.logRepository.log("migrateAnonymousToPersonalAccount catch error", null)
    }
}
