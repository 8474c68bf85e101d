/*
 * Holds three AdditionalProp1 values; with no annotations, Gson matches JSON keys to the property
 * names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

data class LinksX(
    val additionalProp1: AdditionalProp1?,
    val additionalProp2: AdditionalProp1?,
    val additionalProp3: AdditionalProp1?
)
