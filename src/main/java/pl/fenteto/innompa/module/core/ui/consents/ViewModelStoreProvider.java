/*
 * Returns the activity's ViewModelStore when invoked and serves as the store source for
 * ConsentsActivity's ViewModelLazy, so the view model is kept in that activity's store.
 */
package pl.fenteto.innompa.module.core.ui.consents;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();

        return store;
    }
}
