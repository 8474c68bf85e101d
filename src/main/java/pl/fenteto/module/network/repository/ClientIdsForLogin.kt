/*
 * Builds a cold flow that, when collected, loads the active clients of a client account, then that
 * account's client references. It stores the client id, reference type, id, token, name and photo,
 * then emits the first client. The two calls run in sequence. Any unsuccessful response or missing
 * data throws inside the flow, so the collector gets an exception and nothing is emitted.
 */
package pl.fenteto.module.network.repository

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

private fun UserDataRepository.getClientIdsForLogin(clientAccountId: Int) = flow<ClientIdResponse.Embedded.SPOClient> {
        Log.d("UserDataRepository", "CALL getClientIds()")
        val clients = spoApiCli.getClientsV2(
            clientAccountId = clientAccountId.toString(),
            allClientData = true,
            clientStatus = "Active"
        )
        Log.d("UserDataRepository", "getClientsV2 -> getClientIds(), traceId=${clients.raw().headers["traceid"]}")

        // A non-success response stops the flow before the body is read, and the HTTP code is put
        // in the message.
        if (!clients.isSuccessful) {
            throw Exception("Fetch clients data error. Response code: ${clients.raw().code}")
        }

        val clientsCollection =
            clients.body()?.embedded?.spoClientList ?: throw Exception("Fetch clients data error. Response code: ${clients.raw().code}")
        val sPOClient = clientsCollection.firstOrNull() ?: throw Exception("sPOClient is empty!")

        // toInt throws NumberFormatException on a non-numeric id, and a null id skips the store.
        sPOClient.clientId?.let {
            userAccountProtoStore.setClientId(it.toInt())
        }

        val clientAccountLight = spoApiCac.getClientAccountV2(clientAccountId = clientAccountId.toString())
        if (!clientAccountLight.isSuccessful) {
            throw Exception("sPOCAPersonalizedCollLightList is empty!")
        }
        // Prefer the reference matching the current fid, otherwise take the last one
        val clientIdReferences = clientAccountLight.body()
            ?.caRefClients
            ?.first { it.cliEnabled == true }
            ?.clientIdReferences
            ?.let {
                it.firstOrNull { it.clientIdIdentifier == userAccountRepository.fid }
                    ?: it.lastOrNull()
            }
            ?: throw Exception("clientIdReferences in getClientAccountV2 is empty!")

        clientIdReferences.clientIdType?.let {
            userAccountProtoStore.setClientIdType(it)
        }

        clientIdReferences.clientIdId?.let {
            userAccountProtoStore.setClientIdId(it.toInt())
        }

        clientIdReferences.clientIdToken?.let {
            userAccountProtoStore.setClientIdToken(it)
        }


        // Takes the last clientData entry whose dataValidTo is null, and missing names are stored
        // as empty strings.
        sPOClient.clientData?.findLast {
            it?.dataValidTo == null
        }?.let {
            userAccountProtoStore.setUserFirstName(it.firstName.orEmpty())
            userAccountProtoStore.setUserSecondName(it.surName.orEmpty())
        }

        sPOClient.clientData?.findLast {
            !it?.photo.isNullOrEmpty()
        }?.photo?.let {
            // Base64.decode throws on malformed input, and decodeByteArray returns null for bytes
            // it cannot read as an image, which is then assigned to photo.value.
            photo.value = Base64.decode(it, Base64.DEFAULT).let { photo ->
                BitmapFactory.decodeByteArray(photo, 0, photo.size)
            }
        }

        emit(sPOClient)
    }
