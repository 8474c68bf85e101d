/*
 * Keeps MainViewModel in step with the osmdroid map. Each scroll reads the map centre and stores
 * it, with its latitude and longitude, on the view model. It then asks for nearby objects at that
 * point, filtered by the vehicles, stops and points-of-interest checkboxes. Zoom events are not
 * acted on, and both callbacks return false.
 */
package app.mainui;

import android.widget.CheckBox;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import ui.binding2.ActivityMainBinding;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

public final class MapScrollListener implements MapListener {
    public final MainActivity activity;
    public final ActivityMainBinding binding;

    public MapScrollListener(ActivityMainBinding activityMainBinding, MainActivity mainActivity) {
        this.binding = activityMainBinding;
        this.activity = mainActivity;
    }

    @Override // MapListener
    public final boolean onZoom(ZoomEvent event) {
        // Zooming alone triggers no fetch; only a scroll refreshes the stored centre and the
        // nearby objects.
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }

    @Override // MapListener
    public final boolean onScroll(ScrollEvent paramScrollEvent) {
        Intrinsics.checkNotNullParameter(paramScrollEvent, "paramScrollEvent");
        // The centre comes from the mapView in this listener's own binding, while the checkboxes
        // below are read from the activity's binding field.
        IGeoPoint mapCenter = ((MapView) this.binding.mapView).getMapCenter();
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        MainActivity mainActivity2 = this.activity;
        // settingsStore receives the centre point object itself, alongside separate latitude and
        // longitude copies.
        viewModel.settingsStore = mapCenter;
        viewModel.lastLatitude = mapCenter.getLatitude();
        viewModel.lastLongitude = mapCenter.getLongitude();
        double height = mapCenter.getLatitude();
        double width = mapCenter.getLongitude();
        ActivityMainBinding activityMainBinding = mainActivity2.binding;
        // The activity's binding is re-read and null-checked before each checkbox; an unset
        // binding throws UninitializedPropertyAccessException naming binding.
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
        // Arguments go in the order latitude, longitude, then the vehicles, stops and POI flags;
        // for example, a centre at 52.23, 21.01 with only stops ticked fetches with (52.23, 21.01,
        // false, true, false).
        viewModel.fetchNearestObjects(height, width, zIsChecked, zIsChecked2, ((CheckBox) activityMainBinding3.poisCheckBox).isChecked());
        // The shrunk build had dropped this result (void); MapListener needs one, and false
        // leaves the event to other listeners, as onZoom does.
        return false;
    }
}
