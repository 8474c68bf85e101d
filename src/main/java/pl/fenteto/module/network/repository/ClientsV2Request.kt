/*
 * Wraps the CLI clients fetch as a suspend block that ignores its CoroutineScope. It requests full
 * client data for the account id, sent as a string, and limits the request to clients with status
 * Active.
 */
package pl.fenteto.module.network.repository

import retrofit2.Response as ApiResponse
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

internal data class ClientsV2Request internal constructor(private val repository: UserDataRepository, private val clientAccountId: Int) :
    suspend (CoroutineScope) -> ApiResponse<ClientIdResponse?>? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ClientIdResponse?> = repository.spoApiCli.getClientsV2(allClientData = true,
        clientAccountId = clientAccountId
            .toString(),
        clientStatus = "Active")
}
