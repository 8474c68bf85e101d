/*
 * Fetches one client account through the repository's spoApiCac client, sending the numeric id as
 * a string and returning the raw Retrofit response to the caller.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2
import retrofit2.Response

private class GetClientIdsSoRGetClientAccountsResponse(
    private val repository: UserAccountRepository,
    private val clientAccountId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Response<ClientAccountResponseV2?> =
        repository.spoApiCac.getClientAccountV2(clientAccountId.toString())
}
