/*
 * Supplies the activity's default ViewModelProvider.Factory as the factory source that
 * ConsentsActivity passes to ViewModelLazy; the factory is read on each invocation, not at
 * construction.
 */
package pl.fenteto.innompa.module.core.ui.consents;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();

        return factory;
    }
}
