/*
 * Suspending hook that reports a completed auto-start countdown to the activity.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

suspend fun bindCountDownContinuation(activity: TripActivity) {
    activity.autoStartCountDownCompleted()
}
