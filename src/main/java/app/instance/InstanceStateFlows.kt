package app.instance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.NewInstanceStateResponse

/**
 * The additional instance's state as [manager] reads it (MappedStateFlow): ACTIVE once it is
 * active or completed, IDLE while pending; an ERROR state fails the flow.
 */
fun Flow<NewInstanceStateResponse?>.mapState(manager: AppInstanceManager): Flow<InstanceState> =
    MappedStateFlow(this, manager)

/** Retries a failed state check the way [manager] does (AdditionalInstanceRetry: up to six, 1 s apart). */
fun Flow<InstanceState>.retryInstanceFetch(manager: AppInstanceManager): Flow<InstanceState> =
    retryWhen { cause, attempt -> AdditionalInstanceRetry(manager)(cause, attempt) }
