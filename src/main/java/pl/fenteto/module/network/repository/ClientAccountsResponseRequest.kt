/*
 * Wraps one CAC client-account fetch as a suspend block that takes a CoroutineScope it never uses.
 * The account id is sent as its decimal string.
 */
package pl.fenteto.module.network.repository

import retrofit2.Response as ApiResponse
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

internal data class ClientAccountsResponseRequest internal constructor(private val repository: UserDataRepository, private val clientAccountId: Int) :
    suspend (CoroutineScope) -> ApiResponse<ClientAccountResponseV2?>? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ClientAccountResponseV2?> = repository.spoApiCac.getClientAccountV2(clientAccountId
        .toString())
}
