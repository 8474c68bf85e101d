/*
 * A zero-argument Kotlin function object that returns its activity's ViewModelStore when invoked.
 * IntroActivity passes it to ViewModelLazy so the view model is kept in, and reused from, that
 * activity's store.
 */
package pl.fenteto.innompa.module.core.ui.intro;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Supplies the activity's view model store
public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
