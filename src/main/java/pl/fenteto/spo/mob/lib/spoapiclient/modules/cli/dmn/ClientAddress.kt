/*
 * Holds a client's full address, its separate parts and its coordinates; unlike the application
 * types, no field here is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

/**
 * Latitude and longitude are Int, so they cannot hold a fractional part.
 */
data class ClientAddress(val addressFull: String,
                         val addressType: String,
                         val apartmentNumber: String,
                         val country: String,
                         val latitude: Int,
                         val longitude: Int,
                         val post: String,
                         val postCode: String,
                         val region: String,
                         val street: String,
                         val streetNumber: String,
                         val town: String)
