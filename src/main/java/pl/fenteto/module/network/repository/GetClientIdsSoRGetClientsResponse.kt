/*
 * Looks up the clients of one client account through spoApiCli and returns the raw Retrofit
 * response.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse
import retrofit2.Response

private class GetClientIdsSoRGetClientsResponse(
    private val repository: UserAccountRepository,
    private val clientAccountId: Int
) {
    /**
     * Asks for full client data and only clients with status Active; the Int id is sent as its
     * decimal string, so 42 becomes "42".
     */
    suspend operator fun invoke(scope: CoroutineScope): Response<ClientIdResponse?> =
        repository.spoApiCli.getClientsV2(allClientData = true, clientAccountId = clientAccountId.toString(), clientStatus = "Active")
}
