/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function, so
 * ViewModelLazy fetches it only when the view model is first requested. invoke throws, naming
 * defaultViewModelProviderFactory, if the activity returns null.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceChooserActivity$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PlaceChooserActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
