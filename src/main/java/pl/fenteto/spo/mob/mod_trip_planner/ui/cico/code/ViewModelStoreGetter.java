/*
 * Gives ViewModelLazy the activity's ViewModelStore on demand, so the CodeViewModel is kept in
 * that store and outlives configuration changes of the activity.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Deferred because the store is unavailable until the activity is attached to its
        // Application.
        ViewModelStore store = this.$activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
