/*
 * Each value the LiveData delivers is passed to the wrapped one-argument function.
 */
package app.pinpad;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Adapts a Kotlin function to a LiveData observer */
public final class LiveDataObserverAdapter implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object s) {
        // The function's result is discarded; a null result fails with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(callback.invoke(s), "invoke(...)");
    }

    public LiveDataObserverAdapter(Function1 function) {
        this.callback = function;
    }
}
