/*
 * Zero-argument Kotlin function that returns the given activity's default
 * ViewModelProvider.Factory on each invocation; TypesActivity passes it to ViewModelLazy so that
 * factory builds TypesViewModel.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactory extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
