/*
 * Holds the complaint list; a null list and an empty list are distinct states.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

data class Embedded(
    val sPOComplaintGetList: List<SPOComplaintGet>?
)
