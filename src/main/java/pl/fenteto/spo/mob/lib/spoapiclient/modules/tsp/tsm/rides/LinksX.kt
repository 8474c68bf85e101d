/*
 * Groups three link entries that share AdditionalProp1's shape; each may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class LinksX(
    val additionalProp1: AdditionalProp1?,
    val additionalProp2: AdditionalProp1?,
    val additionalProp3: AdditionalProp1?
)
