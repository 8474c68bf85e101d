/*
 * Identifies who files a claim by client account id and email, both nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo

data class Claimant(
    val clientAccountId: String?,
    val email: String?
)
