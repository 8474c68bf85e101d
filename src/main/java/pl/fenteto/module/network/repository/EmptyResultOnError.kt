/*
 * Acts as a catch handler for a validations flow. It swallows the error and emits null into the
 * same collector it receives.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse

/**
 * Emits null.
 */
internal class EmptyResultOnError : suspend (
    FlowCollector<ValidationsResponse?>,
    Throwable
    ) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ValidationsResponse?>,
        error: Throwable
    ) {
        collector.emit(null)
    }
}
