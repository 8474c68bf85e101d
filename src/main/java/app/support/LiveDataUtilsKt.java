/*
 * LiveData helpers that each wrap a callback in an observer registered on the given LiveData.
 * Observers registered with a lifecycle owner stop when that owner is destroyed. Observers
 * registered forever stay until removed, and only the once-forever helper removes its own. The
 * pairing helper builds a mediator fed by two sources, and the event helper relies on consumable
 * wrappers.
 */
package app.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.planner.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataUtilsKt {
    public static final MediatorLiveData combineLiveData(MutableLiveData mutableLiveData, LiveData liveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        // MediatorLiveData subscribes to its sources only while it has an active observer, so no
        // pairs are produced until the result is observed.
        MediatorLiveData mediatorLiveData = new MediatorLiveData();

        final Function1 function1 = new CombineFirstSourceFunction(mutableLiveData, liveData, mediatorLiveData);
        // Each source gets its own observer. Both build the pair from current values, so the order
        // in which the sources change does not matter.
        mediatorLiveData.addSource(mutableLiveData, new FunctionObserver(function1, 1));

        final Function1 function12 = new CombineSecondSourceFunction(mutableLiveData, liveData, mediatorLiveData);
        mediatorLiveData.addSource(liveData, new FunctionObserver(function12, 2));

        return mediatorLiveData;
    }

    /**
     * Nulls, such as an unset initial value, are dropped, so the callback only ever sees real
     * values.
     */
    public static final <T> void observeNonNull(LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");

        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public final void onChanged(T obj) {
                if (obj != null) {
                    callback.invoke(obj);
                }
            }
        });
    }

    public static final <T> void observeOnceForever(LiveData<T> liveData, final Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");

        liveData.observeForever(new Observer<T>() {
            @Override
            public final void onChanged(T obj) {
                // The observer is removed before the callback runs, so a value the callback sets
                // on the same LiveData is not delivered again. If the LiveData already holds a
                // value, that value is delivered on registration.
                liveData.removeObserver(this);
                callback.invoke(obj);
            }
        });
    }

    public static final void observeEvent(MutableLiveData liveData, LifecycleOwner lifecycleOwner, Function1 function1) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");

        // Values are expected to be ConsumableValue wrappers, each handled at most once.
        liveData.observe(lifecycleOwner, new EventObserver(function1));
    }

    /**
     * Hands every value of [liveData] to the callback for as long as the process lives (an
     * observer with no lifecycle owner).
     */
    public static final <T> void observe(LiveData<T> liveData, final Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");

        // The anonymous observer is not returned, so no caller can remove it later.
        liveData.observeForever(new Observer<T>() {
            @Override
            public final void onChanged(T obj) {
                callback.invoke(obj);
            }
        });
    }
}
