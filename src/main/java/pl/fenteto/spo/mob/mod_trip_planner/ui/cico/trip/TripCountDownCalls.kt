package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

import androidx.lifecycle.LiveData
import app.logarchive.CountDown
import app.logarchive.CountDownManager
import app.logarchive.TimerState

/** Stops and forgets the countdown kept under key, if there is one. */
fun CountDownManager.cancelByKey(key: String) = CountDownManager.cancelByKey(this, key)

/** The countdowns the manager runs. */
val CountDownManager.countDowns: List<CountDown>
    get() = timers

/** The state of this countdown (active, paused, finished ...) as it changes. */
val CountDown.state: LiveData<TimerState>
    get() = stateData
