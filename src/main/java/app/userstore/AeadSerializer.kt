package app.userstore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.checkout.PaymentRequest
import com.google.crypto.tink.Aead
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/**
 * Keeps the user-account message encrypted at rest: the DataStore file holds only the Aead
 * ciphertext of the serialized message. An empty file reads as the default message; a file that
 * can't be decrypted or parsed is reported as corrupt to DataStore.
 */
class AeadSerializer(private val aead: Aead) : Serializer<PaymentRequest> {

    override val defaultValue: PaymentRequest
        get() = PaymentRequest.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PaymentRequest {
        val cipherText = input.readBytes()
        if (cipherText.isEmpty()) return defaultValue
        return try {
            PaymentRequest.parseFrom(aead.decrypt(cipherText, ASSOCIATED_DATA))
        } catch (e: GeneralSecurityException) {
            throw CorruptionException("Cannot decrypt the user account", e)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the user account", e)
        }
    }

    override suspend fun writeTo(t: PaymentRequest, output: OutputStream) {
        output.write(aead.encrypt(t.toByteArray(), ASSOCIATED_DATA))
    }

    private companion object {
        val ASSOCIATED_DATA: ByteArray = ByteArray(0)
    }
}
