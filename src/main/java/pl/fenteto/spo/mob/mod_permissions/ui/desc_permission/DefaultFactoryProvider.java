/*
 * Wraps a ComponentActivity in a no-argument Kotlin function that returns the activity's default
 * ViewModelProvider.Factory, so ViewModelLazy can fetch the factory when the view model is first
 * requested.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.desc_permission;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // Fails at once with a named error if the activity returns a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
