/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns its ViewModelStore.
 * InvoiceActivity passes it to ViewModelLazy, so the view model is kept in that activity's store.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore invoke = activity.getViewModelStore();
        return invoke;
    }
}
