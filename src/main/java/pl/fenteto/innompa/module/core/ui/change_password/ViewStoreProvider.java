package pl.fenteto.innompa.module.core.ui.change_password;

import ad.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bd.Intrinsics;
import bd.Lambda;

/**
 * Supplies the activity's ViewModelStore on demand, reading it from the activity on every invoke.
 */
public final class ViewStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.v();
        Intrinsics.e(store, "viewModelStore");
        return store;
    }
}
