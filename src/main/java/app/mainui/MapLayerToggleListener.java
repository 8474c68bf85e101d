/*
 * Reacts when one of three map layer checkboxes changes. It may first take an overlay off the map,
 * then asks the view model to load layers again for the last known position, or a default one,
 * using all three box states. When a location has been found, it replaces the my-location overlay.
 * Last, it saves the new checked state in a coroutine on the view model's scope. The three
 * branches follow this order and differ only in the box they test first, the overlay they remove
 * and the save coroutine they start.
 */
package app.mainui;

import android.widget.CheckBox;
import android.widget.CompoundButton;


import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import kotlin.jvm.internal.Intrinsics;

import location.GeoLocation;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;

import ui.binding2.ActivityMainBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MapLayerToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0: third layer checkbox, 1: first layer checkbox, any other value: second layer checkbox
    public final int mode;
    public final MainActivity activity;
    /**
     * Used only for its mapView, while the checkboxes are always read through activity.binding, so
     * both bindings have to belong to the same screen for the overlays to change on the map that
     * is shown.
     */
    public final ActivityMainBinding binding;

    public MapLayerToggleListener(MainActivity mainActivity, ActivityMainBinding activityMainBinding, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.binding = activityMainBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Mode is fixed per listener, so the third-layer box's listener always takes case 0
        // whatever the checked argument says.
        switch (this.mode) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    ActivityMainBinding binding = this.binding;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    ActivityMainBinding activityBinding = activity.binding;
                    // activity.binding is read fresh before each use, and each read throws
                    // UninitializedPropertyAccessException if the binding was never set, so this
                    // listener must only fire after the activity has built its views.
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Never reached, because the call above always throws; it ends the path so
                        // the code below can treat the binding as set.
                        throw null;
                    }
                    // Reads the box state from the activity binding instead of the checked
                    // argument; only when the third box is clear is anything removed here.
                    if (!((CheckBox) activityBinding.thirdLayerCheckBox).isChecked()) {
                        List<Overlay> overlays = ((MapView) binding.mapView).getOverlays();
                        activity.getViewModel().getClass();
                        overlays.remove(null);
                    }
                    MainViewModel viewModel = activity.getViewModel();
                    GeoLocation location = activity.getViewModel().lastLocation;
                    // Falls back to the view model defaults when no location is stored yet; for
                    // example, with lastLocation null both coordinates come from defaultLatitude
                    // and defaultLongitude.
                    double latitude = location != null ? location.getLatitude() : activity.getViewModel().defaultLatitude;
                    GeoLocation location2 = activity.getViewModel().lastLocation;
                    double longitude = location2 != null ? location2.getLongitude() : activity.getViewModel().defaultLongitude;
                    ActivityMainBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean firstChecked = ((CheckBox) binding1.firstLayerCheckBox).isChecked();
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean secondChecked = ((CheckBox) binding2.secondLayerCheckBox).isChecked();
                    ActivityMainBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Passes all three box states, not only the toggled one, so the reload
                    // reflects the whole filter; for example, first ticked, second clear and third
                    // ticked gives true, false, true.
                    viewModel.loadMapLayers(latitude, longitude, firstChecked, secondChecked, ((CheckBox) binding3.thirdLayerCheckBox).isChecked());
                    // The my-location overlay is only rebuilt once a location has been found;
                    // before that the overlays list keeps whatever it had.
                    if (activity.getViewModel().getLocationFound()) {
                        MyLocationNewOverlay oldOverlay = activity.getViewModel().myLocationOverlay;
                        if (oldOverlay != null) {
                            ((MapView) binding.mapView).getOverlays().remove(oldOverlay);
                            // The old overlay is taken off the map and its location updates are
                            // stopped before the new one is made, so only one my-location overlay
                            // stays on the map.
                            oldOverlay.disableMyLocation();
                        }
                        // Stored on the view model rather than here, so the next toggle in any
                        // branch can find this overlay and remove it.
                        activity.getViewModel().myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(activity), (MapView) binding.mapView);
                        MyLocationNewOverlay newOverlay = activity.getViewModel().myLocationOverlay;
                        if (newOverlay != null) {
                            newOverlay.enableMyLocation();
                        }
                        ((MapView) binding.mapView).getOverlays().add(activity.getViewModel().myLocationOverlay);
                    }
                    MainViewModel model = activity.getViewModel();
                    // getClass has the effect of throwing NullPointerException if getViewModel
                    // returned null, before any coroutine is launched.
                    model.getClass();
                    // The new checked state of the third layer is passed on to
                    // SaveVehiclesFilterCoroutine.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayerToggleTask((scope, completion) -> new SaveVehiclesFilterCoroutine(model, checked).run(scope, completion), null));
                    return;
                }
            case 1:
                {
                    MainActivity activity = this.activity;
                    ActivityMainBinding binding = this.binding;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    ActivityMainBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only an untick of the first box changes the overlay list here; a tick
                    // removes nothing and leaves the map to the reload below.
                    if (!((CheckBox) activityBinding.firstLayerCheckBox).isChecked()) {
                        ((MapView) binding.mapView).getOverlays().remove(activity.getViewModel().getStopsOverlay());
                    }
                    MainViewModel viewModel = activity.getViewModel();
                    GeoLocation location = activity.getViewModel().lastLocation;
                    // Same fallback as in the other branches: a null lastLocation makes both
                    // coordinates the view model defaults.
                    double latitude = location != null ? location.getLatitude() : activity.getViewModel().defaultLatitude;
                    GeoLocation location2 = activity.getViewModel().lastLocation;
                    double longitude = location2 != null ? location2.getLongitude() : activity.getViewModel().defaultLongitude;
                    ActivityMainBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean firstChecked = ((CheckBox) binding1.firstLayerCheckBox).isChecked();
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean secondChecked = ((CheckBox) binding2.secondLayerCheckBox).isChecked();
                    ActivityMainBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The position and all three states are read again at toggle time, so toggling
                    // the first box also reloads the second and third layers with their current
                    // states.
                    viewModel.loadMapLayers(latitude, longitude, firstChecked, secondChecked, ((CheckBox) binding3.thirdLayerCheckBox).isChecked());
                    if (activity.getViewModel().getLocationFound()) {
                        MyLocationNewOverlay oldOverlay = activity.getViewModel().myLocationOverlay;
                        if (oldOverlay != null) {
                            ((MapView) binding.mapView).getOverlays().remove(oldOverlay);
                            oldOverlay.disableMyLocation();
                        }
                        // A new GpsMyLocationProvider is built on the activity for each toggle, so
                        // each toggle starts a fresh provider and the old overlay is disabled.
                        activity.getViewModel().myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(activity), (MapView) binding.mapView);
                        MyLocationNewOverlay newOverlay = activity.getViewModel().myLocationOverlay;
                        if (newOverlay != null) {
                            newOverlay.enableMyLocation();
                        }
                        ((MapView) binding.mapView).getOverlays().add(activity.getViewModel().myLocationOverlay);
                    }
                    MainViewModel model = activity.getViewModel();
                    model.getClass();
                    // The first layer's new checked state goes to SaveStopsFilterCoroutine.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayerToggleTask((scope, completion) -> new SaveStopsFilterCoroutine(model, checked).run(scope, completion), null));
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    ActivityMainBinding binding = this.binding;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    ActivityMainBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only an untick of the second box removes the overlay from getPoiOverlay.
                    if (!((CheckBox) activityBinding.secondLayerCheckBox).isChecked()) {
                        ((MapView) binding.mapView).getOverlays().remove(activity.getViewModel().getPoiOverlay());
                    }
                    MainViewModel viewModel = activity.getViewModel();
                    GeoLocation location = activity.getViewModel().lastLocation;
                    double latitude = location != null ? location.getLatitude() : activity.getViewModel().defaultLatitude;
                    GeoLocation location2 = activity.getViewModel().lastLocation;
                    double longitude = location2 != null ? location2.getLongitude() : activity.getViewModel().defaultLongitude;
                    ActivityMainBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean firstChecked = ((CheckBox) binding1.firstLayerCheckBox).isChecked();
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean secondChecked = ((CheckBox) binding2.secondLayerCheckBox).isChecked();
                    ActivityMainBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Like the other branches, the reload happens before the save coroutine is
                    // launched, so it does not wait for the new state to be stored.
                    viewModel.loadMapLayers(latitude, longitude, firstChecked, secondChecked, ((CheckBox) binding3.thirdLayerCheckBox).isChecked());
                    if (activity.getViewModel().getLocationFound()) {
                        MyLocationNewOverlay oldOverlay = activity.getViewModel().myLocationOverlay;
                        if (oldOverlay != null) {
                            ((MapView) binding.mapView).getOverlays().remove(oldOverlay);
                            oldOverlay.disableMyLocation();
                        }
                        // The overlay is recreated on every toggle while a location is found, even
                        // if the toggled layer has nothing to do with location.
                        activity.getViewModel().myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(activity), (MapView) binding.mapView);
                        MyLocationNewOverlay newOverlay = activity.getViewModel().myLocationOverlay;
                        if (newOverlay != null) {
                            newOverlay.enableMyLocation();
                        }
                        ((MapView) binding.mapView).getOverlays().add(activity.getViewModel().myLocationOverlay);
                    }
                    MainViewModel model = activity.getViewModel();
                    model.getClass();
                    // The second layer's new checked state goes to SavePoisFilterCoroutine.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayerToggleTask((scope, completion) -> new SavePoisFilterCoroutine(model, checked).run(scope, completion), null));
                    return;
                }
        }
    }
}
