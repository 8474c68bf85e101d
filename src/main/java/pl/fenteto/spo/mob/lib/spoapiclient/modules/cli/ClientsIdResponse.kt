package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import com.google.gson.annotations.SerializedName

/**
 * clientCards is nullable, so check it before iterating.
 */
data class ClientsIdResponse (

@SerializedName("clientCards")
var clientCards: List<ClientCard>?
) {
/**
 * Equality compares all four fields.
 */
data class ClientCard (

@SerializedName("cardExpiration")
var cardExpiration: String?,

@SerializedName("cardNumber")
var cardNumber: String?,

@SerializedName("cardStatus")
var cardStatus: String?,

@SerializedName("cardUID")
var cardUID: String?
)
}
