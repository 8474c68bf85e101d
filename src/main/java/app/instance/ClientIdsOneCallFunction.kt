/*
 * Adapts an Int-taking suspend block to take an SPOClient, passing it the client's clientId.
 */
package app.instance

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

class ClientIdsOneCallFunction(private val block: suspend (Int) -> Unit) : suspend (ClientIdResponse.Embedded.SPOClient) -> Unit {

    override suspend fun invoke(value: ClientIdResponse.Embedded.SPOClient) {
        // A null clientId becomes -1.
        block(value.clientId ?: -1)
    }
}
