package tickets;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to a Kotlin function. id only tells the call sites apart
 * (each passes its own number); every id forwards the same way.
 */
public final class CallbackObserver implements Observer<Object> {
    public final Function1 callback;
    public final int id;

    public CallbackObserver(Function1 callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
