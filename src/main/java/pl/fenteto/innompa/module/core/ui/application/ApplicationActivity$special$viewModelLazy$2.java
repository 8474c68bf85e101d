/*
 * Supplier given to ApplicationActivity's ViewModelLazy as the factory provider. Each call returns
 * the activity's default ViewModelProvider.Factory, which builds the view model the first time the
 * lazy value is read.
 */
package pl.fenteto.innompa.module.core.ui.application;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplicationActivity$special$viewModelLazy$2 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ApplicationActivity$special$viewModelLazy$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
