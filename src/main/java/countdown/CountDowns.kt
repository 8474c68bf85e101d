package countdown

import app.logarchive.CountDown
import app.logarchive.CountDownManager

// The forms in which the check-in and trip screens stop the timers of a CountDownManager.

/** Stops and drops every timer under key. */
fun CountDownManager.cancelCountDown(key: String) = CountDownManager.cancelByKey(this, key)

/** Same as [cancelCountDown], under the name the trip screen uses. */
fun CountDownManager.cancelByKey(key: String) = CountDownManager.cancelByKey(this, key)

/** Stops and drops every timer of this manager. */
fun CountDownManager.cancelCountDowns() {
    val all = timers.toList()
    all.forEach { (it as CountDown).finish() }
    timers.removeAll(all)
}
