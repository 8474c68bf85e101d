package app.mainui;

import android.widget.CheckBox;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import ui.binding2.ActivityMainBinding;

public final class MapScrollListener implements te.c_2 {
    public final MainActivity activity;
    public final ActivityMainBinding binding;

    public MapScrollListener(ActivityMainBinding activityMainBinding, MainActivity mainActivity) {
        this.binding = activityMainBinding;
        this.activity = mainActivity;
    }

    @Override // te.c_2
    public final boolean b(te.e_2 event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }

    @Override // te.c_2
    public final void a(te.d_2 paramScrollEvent) {
        Intrinsics.checkNotNullParameter(paramScrollEvent, "paramScrollEvent");
        // The map center is read from this listener's binding, but the checkbox states are read
        // from activity.binding.
        IGeoPoint mapCenter = ((MapView) this.binding.mapView).getMapCenter();
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        MainActivity mainActivity2 = this.activity;
        viewModel.settingsStore = mapCenter;
        // b() feeds lastLatitude and the first fetch argument, named height. a() feeds
        // lastLongitude and the second, named width.
        viewModel.lastLatitude = mapCenter.b();
        viewModel.lastLongitude = mapCenter.a();
        double height = mapCenter.b();
        double width = mapCenter.a();
        ActivityMainBinding activityMainBinding = mainActivity2.binding;
        // activity.binding must be initialized before the first scroll; otherwise this throws
        // UninitializedPropertyAccessException.
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean zIsChecked = ((CheckBox) activityMainBinding.vehiclesCheckBox).isChecked();
        ActivityMainBinding activityMainBinding2 = mainActivity2.binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean zIsChecked2 = ((CheckBox) activityMainBinding2.stopsCheckBox).isChecked();
        ActivityMainBinding activityMainBinding3 = mainActivity2.binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The three flags are passed in the order vehicles, stops, pois.
        viewModel.fetchNearestObjects(height, width, zIsChecked, zIsChecked2, ((CheckBox) activityMainBinding3.poisCheckBox).isChecked());
    }
}
