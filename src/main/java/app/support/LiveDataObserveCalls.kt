package app.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.model2.ConsumableValue

/**
 * Observes a LiveData of one-shot results while [owner] lives: each ConsumableValue reaches
 * [callback] once (as the wrapper), as observeEvent delivers it.
 */
fun <T> LiveData<ConsumableValue<T>>.observeWith(owner: LifecycleOwner, callback: (ConsumableValue<T>) -> Unit) =
    observeEvent(owner, callback)

/**
 * Observes for as long as the LiveData exists, with no lifecycle owner: every value reaches
 * [callback]. The observer is never removed, so use it only on LiveData that lives no longer than
 * its observer (e.g. a view model's own state).
 */
fun <T> LiveData<T>.observeAlways(callback: (T) -> Unit) =
    observeForever { value -> callback(value) }
