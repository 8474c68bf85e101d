/*
 * Supplier given to ApplicationActivity's ViewModelLazy as the store provider. Each call returns
 * the activity's ViewModelStore, so the lazily created view model lives in that store and survives
 * configuration changes with it.
 */
package pl.fenteto.innompa.module.core.ui.application;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplicationActivity$special$viewModelLazy$1 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ApplicationActivity$special$viewModelLazy$1(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
