/*
 * Supplies ViewModelLazy with the activity's default ViewModelProvider factory. It is fetched only
 * when CodeActivity.viewModel is first read, not while the activity is being constructed.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Looked up on each call; ViewModelLazy keeps the ViewModel it creates.
        ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
