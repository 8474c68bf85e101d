package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.v0;

import bd.l_2;
import bd.m_2;

/**
 * Supplies the activity's default view model factory to viewModelProvider. It is read only when
 * j() is called, not when this object is built.
 */
public final class PlaceChooserActivity$ViewModelFactoryProvider extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public PlaceChooserActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        v0.b_2 factory = activity.l();
        l_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
