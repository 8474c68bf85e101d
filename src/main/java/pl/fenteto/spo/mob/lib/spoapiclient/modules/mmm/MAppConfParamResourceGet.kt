/*
 * A plain data record in which every field is nullable, so callers must handle null for each one.
 * paramTypeElementCode is typed Any? and needs a type check before use.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

data class MAppConfParamResourceGet(
    val additionalAttris: List<AdditionalAttri>?,
    val confParamId: Int?,
    val lobAttris: List<LobAttri>?,
    val paramType: String?,
    val paramTypeElementCode: Any?,
    val variantAppliedFrom: String?,
    val variantAppliedTo: String?,
    val variantCode: String?,
    val variantReason: String?
)
