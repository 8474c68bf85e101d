/*
 * Wraps the embedded list of SPORideInDate entries; the list may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class Embedded(
    val sPORideInDateList: List<SPORideInDate>?
)
