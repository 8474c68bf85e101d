package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * [observeEvent] called with the live data as its first argument: observes [liveData] for as long
 * as [owner] lives, each event handed to [callback] as observeEvent does.
 */
fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) =
    liveData.observeEvent(owner, callback)
