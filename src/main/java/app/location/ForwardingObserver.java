package app.location;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin one-argument function act as a LiveData Observer; the function's return value is
 * dropped.
 */
public final class ForwardingObserver implements Observer {
    // Identifies the observer kind; every kind forwards the value unchanged.
    public final int type;
    public final Function1 function;

    public ForwardingObserver(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
