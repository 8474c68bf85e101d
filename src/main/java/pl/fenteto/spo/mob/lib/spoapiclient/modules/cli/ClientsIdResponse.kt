/*
 * Gson maps a JSON response onto this model: a nullable list of cards, each holding nullable
 * strings under the annotated JSON keys.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientsIdResponse (

@FieldKey("clientCards")
var clientCards: List<ClientCard>?
) {
/**
 * Every field is nullable, so a key absent from the JSON leaves that property null.
 */
data class ClientCard (

@FieldKey("cardExpiration")
var cardExpiration: String?,

@FieldKey("cardNumber")
var cardNumber: String?,

@FieldKey("cardStatus")
var cardStatus: String?,

@FieldKey("cardUID")
var cardUID: String?
)
}
