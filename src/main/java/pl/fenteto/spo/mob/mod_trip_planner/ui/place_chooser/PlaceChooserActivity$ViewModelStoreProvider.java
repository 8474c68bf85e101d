/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function for ViewModelLazy, which
 * calls it when the view model is first requested and keeps the view model in that store. invoke
 * throws, naming viewModelStore, if the activity returns null.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceChooserActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PlaceChooserActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
