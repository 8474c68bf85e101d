package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid

/**
 * Embedded
 */
data class Embedded(
    val inspectionResourceV2List: List<InspectionResourceV2>?,
    val inspectionResourceV3List: List<InspectionResourceV3>?
)
