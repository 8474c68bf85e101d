/*
 * Groups three link entries, each read into the same AdditionalProp1 shape.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class LinksX(
    val additionalProp1: AdditionalProp1?,
    val additionalProp2: AdditionalProp1?,
    val additionalProp3: AdditionalProp1?
)
