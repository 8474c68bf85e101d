/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns the activity's default
 * ViewModelProvider.Factory. InvoiceActivity passes it to ViewModelLazy as the factory producer,
 * which calls it only when the view model is first requested.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory invoke = activity.getDefaultViewModelProviderFactory();
        return invoke;
    }
}
