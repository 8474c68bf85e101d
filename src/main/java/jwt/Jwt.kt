package jwt

import android.util.Base64
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A JSON Web Token read from its compact form (header.payload.signature). Only the payload is
 * decoded, to read its claims; the signature is not checked (the token comes from the app's own
 * sign-in).
 *
 * @throws IllegalArgumentException when the text is not a token of three parts or its payload is
 * not a JSON object.
 */
class Jwt(token: String) {

    private val payload: JsonObject

    init {
        val parts = token.split(".")
        require(parts.size == 3) { "The token has ${parts.size} parts instead of 3." }
        val json = String(
            Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
            Charsets.UTF_8
        )
        val element = JsonParser.parseString(json)
        require(element.isJsonObject) { "The token payload is not a JSON object." }
        payload = element.asJsonObject
    }

    /** The claim name of the payload; its values are null when the payload has no such claim. */
    fun claim(name: String): Claim = Claim(payload.get(name))

    class Claim internal constructor(private val value: JsonElement?) {
        /** The claim as text, or null when it is absent, null or not a single value. */
        fun asString(): String? =
            value?.takeIf { it.isJsonPrimitive }?.asString

        /** The claim as a whole number, or null when it is absent or not a number. */
        fun asInt(): Int? =
            value?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }
    }
}
