package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.x0_2;

import bd.l_2;
import bd.m_2;

/**
 * Supplies the activity's view model store to viewModelProvider, so the view model belongs to this
 * activity's store.
 */
public final class PlaceChooserActivity$ViewModelStoreProvider extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public PlaceChooserActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        x0_2 store = activity.v();
        l_2.e(store, "viewModelStore");
        return store;
    }
}
