/*
 * Turns an upstream Either into a startup step. Right values pass through unchanged. Each Left
 * value triggers a fresh client-account lookup, and its result decides whether the carrier id is
 * blocked or active and whether it acts for others. Only the first item of that lookup is used,
 * and it is matched against the clientIdId stored in the user-account repository.
 */
package pl.fenteto.module.network.repository

import app.model2.Either
import app.model2.ErrorName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response
import profile.model.StartupStep

internal data class ClientIdAndAccountDataCollector internal constructor(private val downstream: FlowCollector<Either<Pair<StartupStep, Boolean?>, ErrorName>>, private val repository: UserDataRepository,
                                                                         private val clientAccountId: Int,
                                                                         private val isAnonymousAccount: Boolean) : FlowCollector<Either<Any?, ErrorName>> {
    override suspend fun emit(value: Either<Any?, ErrorName>) {
        when (value) {
            is Either.Right -> {
                // The Right payload is rewrapped as-is, so errors skip the account lookup.
                downstream.emit(Either.Right(value.value))
            }
            is Either.Left -> {
                // Lookup errors pass through ClientResponseCatch before first() suspends for a
                // single item.
                val emitted = repository.getClientAccountData(clientAccountId)
                    .catch(ClientResponseCatch())
                    .first()
                // Same list choice as the carrier status check, but the anonymous flag comes from
                // the constructor rather than the current user.
                val iterable: Iterable<ClientAccountLightV1Response.CaLightClientId?>? = when (if (isAnonymousAccount) true else false) {
                    true -> emitted?._caLightClientIds
                    false -> emitted?.caLightClients?.firstOrNull()?.caLightClientIds
                }
                // Entry matching the stored client id, if any.
                val enabled: ClientAccountLightV1Response.CaLightClientId? = when {
                    iterable != null -> {
                        var enabled: ClientAccountLightV1Response.CaLightClientId? = null
                        for (any in iterable) {
                            // The stored id is read again for every entry, and a null stored id
                            // compares as 0.
                            if (any != null && any.clientIdId == (repository.userAccountRepository.clientIdId
                                            .first() ?: 0)
                            ) {
                                enabled = any
                                break
                            }
                        }
                        enabled
                    }
                    else -> {
                       null
                    }
                }
                when {
                    // Order matters: a disabled id yields BLOCKED even if isActForOther is also
                    // false.
                    enabled?.cidEnabled == false -> {
                        downstream.emit(Either.Left(StartupStep.CARRIER_ID_IS_BLOCKED to false))
                    }
                    // Only an id that is not disabled reaches here, giving ACTIVE paired with
                    // true.
                    enabled?.isActForOther == false -> {
                        downstream.emit(Either.Left(StartupStep.CARRIER_ID_IS_ACTIVE to true))
                    }
                    else -> {
                        // No match, a null list, or both flags true or null all end as ACTIVE
                        // paired with false.
                        downstream.emit(Either.Left(StartupStep.CARRIER_ID_IS_ACTIVE to false))
                    }
                }
            }
        }
    }
}
