/*
 * Holds one free transport day as a day string and its description.
 */
package pl.fenteto.module.network.repository.model

data class FreeTransportDay(
    val day: String,
    val description: String
)
