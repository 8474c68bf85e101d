/*
 * Pairs a related client's id with a relation code; both are non-null, unlike the response models.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

data class ClientRelation(
    val relationClientId: Int,
    val relationCode: String
)
