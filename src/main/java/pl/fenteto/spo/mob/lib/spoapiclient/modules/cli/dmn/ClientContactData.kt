/*
 * Holds one client contact entry, such as an email address or phone number, with every part
 * nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

data class ClientContactData(
    val comments: String?,
    val contactType: String?,
    val emailAddress: String?,
    val person: String?,
    val phoneNumber: String?,
)
