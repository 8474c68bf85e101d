package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Kotlin call forms of the LiveData helpers in LiveDataUtilsKt, so Kotlin code can use them as
 * extensions (liveData.observeNonNull(owner) { ... }).
 */

/** Pairs the latest values of both sources; see LiveDataUtilsKt.combineLiveData. */
@Suppress("UNCHECKED_CAST")
fun <A, B> combineLiveData(first: MutableLiveData<A>, second: LiveData<B>): MediatorLiveData<Pair<A, B>> =
    LiveDataUtilsKt.combineLiveData(first, second) as MediatorLiveData<Pair<A, B>>

/** Observes while [owner] is active; null values never reach [callback]. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (T) -> Unit) =
    LiveDataUtilsKt.observeNonNull(this, owner, callback)

/** Delivers the next value to [callback] once, then stops observing. */
fun <T> LiveData<T>.observeOnceForever(callback: (T) -> Unit) =
    LiveDataUtilsKt.observeOnceForever(this, callback)

/**
 * Observes a LiveData of ConsumableValue: each value reaches [callback] (as its ConsumableValue)
 * only once, and values already consumed are skipped.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, callback: (T) -> Unit) =
    observe(owner, EventObserver<T>(callback))
