/*
 * A Kotlin zero-argument function object that returns its activity's default view model factory
 * when invoked. IntroActivity hands it to ViewModelLazy, which calls it only when the view model
 * is first requested. super(0) records the arity of zero.
 */
package pl.fenteto.innompa.module.core.ui.intro;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Supplies the activity's default view model factory
public final class DefaultFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity activity) {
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
