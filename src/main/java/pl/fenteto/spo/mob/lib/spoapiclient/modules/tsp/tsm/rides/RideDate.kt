/*
 * Describes one date with its timetable day and run number; all are optional.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class RideDate(
    val date: String?,
    val dayOfTimetable: String?,
    val run: Int?
)
