/*
 * Holds a nullable date string and whether the account was anonymous.
 */
package pl.fenteto.module.network.models

data class ClientDataForApplication(
    val date: String?,
    val accountWasAnonymous: Boolean
)
