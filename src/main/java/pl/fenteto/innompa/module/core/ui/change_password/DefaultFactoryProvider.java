/*
 * When invoked, returns the given activity's default ViewModelProvider factory and throws if it is
 * null. It is packaged as a no-argument Function0 so it can be passed where a lazily called
 * factory producer is expected.
 */
package pl.fenteto.innompa.module.core.ui.change_password;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        // Arity 0, matching invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
