package app.timetable3

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel
import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop

// The coroutine blocks the time table tabs hand to BuildersKt.launch. In each, completion is the
// slot of the compiled lambda form and is not used.

/** Today's tab: loads the line's departures from now ([timeTableTodaySuspend]). */
class TimeTableTodaySuspend(
    private val viewModel: TimeTableViewModel,
    private val args: DetailsLineAtStop,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { timeTableTodaySuspend(viewModel, args) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A day's tab: loads the line's departures of [time] into the list of tab [id] ([timeTableFromStopSuspend]). */
class TimeTableFromStopSuspend(
    private val viewModel: TimeTableViewModel,
    private val args: DetailsLineAtStop,
    private val time: Date?,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { timeTableFromStopSuspend(viewModel, args, time, id) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
