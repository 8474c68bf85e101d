package pl.fenteto.innompa.module.core.ui.locked_app;

import ad.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bd.Intrinsics;
import bd.Lambda;

/**
 * Supplies this activity's ViewModelStore to ViewModelLazy. It is called only when the model is
 * first needed.
 */
public final class LockedAppStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public LockedAppStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        ViewModelStore store = this.activity.v();
        // A null store fails here, naming the property.
        Intrinsics.e(store, "viewModelStore");
        return store;
    }
}
