/*
 * Observer that delivers each one-shot event wrapper at most once. It marks the wrapper consumed
 * on first delivery, so later deliveries of the same wrapper, such as after re-observing, are
 * skipped.
 */
package app.support;

import androidx.lifecycle.Observer;

import app.model2.ConsumableValue;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer<T> {

    public final Function1 callback;

    public EventObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(T obj) {
        Object value;
        // Values must be ConsumableValue wrappers, or the cast throws.
        ConsumableValue consumableValue = (ConsumableValue) obj;
        if (consumableValue.consumed) {
            value = null;
        } else {
            consumableValue.consumed = true;
            value = consumableValue.value;
        }
        if (value != null) {
            // The callback receives the wrapper, not the inner value. A wrapper whose value is
            // null is still marked consumed but never delivered.
            callback.invoke(consumableValue);
        }
    }
}
