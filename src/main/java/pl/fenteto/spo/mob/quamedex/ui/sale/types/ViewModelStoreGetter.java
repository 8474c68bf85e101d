/*
 * Zero-argument Kotlin function that returns the given activity's ViewModelStore when invoked;
 * TypesActivity hands it to ViewModelLazy, so TypesViewModel is kept in that store and reused
 * while it lives.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
