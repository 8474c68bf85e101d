/*
 * Turns a stream of nullable instance-state responses into InstanceState values. collect wraps the
 * downstream collector in MappedStateCollector, so each upstream item is translated and forwarded
 * in order. An ERROR state is logged and thrown as InstanceStateException, which ends collection.
 * ACTIVE or COMPLETED first sets has_instance_id in the store and then emits ACTIVE.
 */
package app.instance

import errors.InstanceStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.NewInstanceStateResponse

class MappedStateFlow(
    private val upstream: Flow<NewInstanceStateResponse?>,
    private val manager: AppInstanceManager,
) : Flow<InstanceState> {

    override suspend fun collect(collector: FlowCollector<InstanceState>) {
        upstream.collect(MappedStateCollector(collector, manager))
    }

    class MappedStateCollector(
        private val collector: FlowCollector<InstanceState>,
        private val manager: AppInstanceManager,
    ) : FlowCollector<NewInstanceStateResponse?> {

        override suspend fun emit(value: NewInstanceStateResponse?) {
            // Case is ignored, so "active" maps to ACTIVE and "pending" maps to IDLE; a null
            // response or null state also falls to IDLE.
            val state = when (value?.state?.uppercase() ?: "") {
                "ERROR" -> {
                    manager.logRepository.error("checkAdditionalInstance state error", "AppInstanceManager")
                    throw InstanceStateException()
                }
                // only the exact "ACTIVE" or "COMPLETED" state counts as active
                "ACTIVE", "COMPLETED" -> {
                    manager.storeManager.put(true, "has_instance_id")
                    // This flag only picks which debug message is logged; the state emitted is
                    // ACTIVE either way.
                    val anonymous = manager.userManager.isAccountLinked()
                    manager.logRepository.debug(
                        if (anonymous) {
                            "checkNewAdditionalInstance - Anonymous user with FullAccess"
                        } else {
                            "checkNewAdditionalInstance - user with FullAccess"
                        },
                        "AppInstanceManager",
                    )
                    InstanceState.ACTIVE
                }
                else -> InstanceState.IDLE
            }
            collector.emit(state)
        }
    }
}
