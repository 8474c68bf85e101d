/*
 * Wraps the list of inspections; the property name itself is the JSON key it is read from.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class Embedded(
    val inspectionResourceV2List: List<InspectionResourceV2>?
)
