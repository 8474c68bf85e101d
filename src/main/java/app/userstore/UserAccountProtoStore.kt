/*
 * Wraps a DataStore holding one PaymentRequest message, exposing single fields as separate flows
 * and writing single fields back. Each read flow maps every emission of dataStore.data to one
 * field, so a flow may repeat its value when another field changes. Each setter goes through
 * updateData, which rebuilds the whole message from the current one with one field replaced.
 */
package app.userstore

import androidx.datastore.core.DataStore
import app.checkout.PaymentRequest
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserAccountProtoStore(val dataStore: DataStore<PaymentRequest>) {

    /** The store itself, under the name its callers use for whole-message updates. */
    val clientId: DataStore<PaymentRequest>
        get() = dataStore

    // Falls back to the default instance when the stored data cannot be read
    private val userAccountData: Flow<PaymentRequest> = dataStore.data.catch { exception ->

        if (exception is IOException) {
            // On a read IOException, collectors get one default message, whose fields hold their
            // defaults, instead of an error.
            emit(PaymentRequest.getDefaultInstance())
        } else {
            // Any other exception, including coroutine cancellation, is passed on rather than
            // hidden behind defaults.
            throw exception
        }
    }

    /**
     * These flows map dataStore.data itself, not userAccountData, so a read IOException reaches
     * their collectors.
     */
    val clientIdFlow: Flow<Int> = dataStore.data.map { clientId -> clientId.clientId }

    val clientIdIdFlow: Flow<Int> = dataStore.data.map { clientId -> clientId.clientIdId }

    val clientIdTokenFlow: Flow<String?> = dataStore.data.map { clientId -> clientId.clientIdToken }

    val clientIdTypeFlow: Flow<String?> = dataStore.data.map { clientId -> clientId.clientIdType }

    val userFirstNameFlow: Flow<String?> = dataStore.data.map { clientId -> clientId.userFirstName }

    val userSecondNameFlow: Flow<String?> = dataStore.data.map { clientId -> clientId.userSecondName }

    val isUserDataConfirmedFlow: Flow<Boolean> = dataStore.data.map { clientId -> clientId.isUserDataConfirmed }

    /**
     * Reads the canUseGooglePay field of the message.
     */
    val isUserDataReadyFlow: Flow<Boolean?> = dataStore.data.map { clientId -> clientId.canUseGooglePay }

    /**
     * Reads newInstanceProcessId; the next flow reads newInstanceProcessFirstTime.
     */
    val clientNameFlow: Flow<String?> = dataStore.data.map { clientId -> clientId.newInstanceProcessId }

    val isClientActiveFlow: Flow<Boolean> = dataStore.data.map { clientId -> clientId.newInstanceProcessFirstTime }

    suspend fun setClientId(value: Int) {
        // updateData passes the current message to the lambda and stores its result atomically;
        // toBuilder carries every other field over, so only clientId changes. The setters below
        // work the same way.
        dataStore.updateData { pb -> pb.toBuilder().setClientId(value).build() }
    }

    suspend fun setClientIdId(id: Int) {
        dataStore.updateData { pb -> pb.toBuilder().setClientIdId(id).build() }
    }

    suspend fun setClientIdToken(ct: String) {
        dataStore.updateData { pb -> pb.toBuilder().setClientIdToken(ct).build() }
    }

    suspend fun setClientIdType(cit: String) {
        dataStore.updateData { pb -> pb.toBuilder().setClientIdType(cit).build() }
    }

    suspend fun setIsUserDataConfirmed(udc: Boolean) {
        dataStore.updateData { pb -> pb.toBuilder().setUserDataConfirmed(udc).build() }
    }

    /**
     * Performs the same write as setIsUserDataConfirmed, under a second name.
     */
    suspend fun setUserDataConfirmed(udc: Boolean) = setIsUserDataConfirmed(udc)

    suspend fun setUserFirstName(value: String) {
        dataStore.updateData { pb -> pb.toBuilder().setUserFirstName(value).build() }
    }

    suspend fun setUserSecondName(value: String) {
        dataStore.updateData { pb -> pb.toBuilder().setUserSecondName(value).build() }
    }

}
