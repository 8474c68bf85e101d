package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * [observeEvent] called with the live data as its first argument: observes [liveData] for as long
 * as [owner] lives, each event handed to [callback] as observeEvent does.
 */
fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) =
    liveData.observeEvent(owner, callback)

/**
 * [observeNonNull] called with the live data as its first argument: observes [liveData] while
 * [owner] is active; null values never reach [callback].
 */
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) =
    liveData.observeNonNull(owner, callback)

/**
 * [observeOnceForever] called with the live data as its first argument: hands the next value of
 * [liveData] to [callback] once, then stops observing.
 */
fun <T> observeOnceForever(liveData: LiveData<T>, callback: (T) -> Unit) =
    liveData.observeOnceForever(callback)
