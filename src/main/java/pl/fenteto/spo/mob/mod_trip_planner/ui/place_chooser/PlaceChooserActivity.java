/*
 * Shows an osmdroid map screen where the user picks a place and confirms it with a start or an end
 * button. initViews inflates and binds the layout, reads three boolean intent flags and sets the
 * content view. loadData configures the map's tiles, zoom, centre and click handlers.
 * setupListeners turns each FoundPlace published by PlaceChooserViewModel into address text and
 * button states. binding is filled in initViews and locationManager is assigned from outside this
 * class; loadData throws if either is still null, so both must be in place before it runs.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.osmdroid.events.DelayedMapListener;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import ui.binding2.FormScreenBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.location.LocationFinder;

import tickets.CallbackObserver;

import org.osmdroid.views.MapView;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

import place.chooser.BottomMenuSetupCoroutine;
import place.chooser.FoundPlace;
import place.chooser.InjectableActivity;
import place.chooser.MapCenterListener;
import place.chooser.PlaceChooserClickListener;

import app.ui.util.WindowUtilsKt;

import java.util.LinkedHashMap;

public final class PlaceChooserActivity extends InjectableActivity {
    public static final int defaultCode = 0;
    /**
     * Creates PlaceChooserViewModel on the first getViewModel call, using the store and factory
     * providers built in the constructor, and returns that same instance on later calls.
     */
    public final ViewModelLazy viewModelProvider;
    /**
     * Set to 16.0 in the constructor. It must stay within the 8.0 to 18.5 zoom range that loadData
     * sets on the map.
     */
    public final double defaultZoom;
    /**
     * Null until initViews succeeds; every other reader checks it and throws an
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public FormScreenBinding binding;

    /**
     * Not assigned anywhere in this class. loadData reads its fallback coordinates and throws if
     * it is still null, so it must be set before loadData runs.
     */
    public LocationFinder locationManager;
    /**
     * Taken from the REMAINING_RESPONSE_ARG extra in initViews; false when the intent has no
     * extras or lacks that key.
     */
    public boolean remainingResponse;

    /**
     * Colour resource chosen in initViews from whether menuNavigator allows the "inno" carrier:
     * color_neutral_500 if so, otherwise neutral_600.
     */
    public Integer neutralColorRes;

    public PlaceChooserActivity() {
        new LinkedHashMap();
        // The store and factory are passed as functions rather than values, so the activity's
        // ViewModelStore and factory are fetched only when the view model is first needed.
        PlaceChooserActivity$ViewModelFactoryProvider factoryProvider = new PlaceChooserActivity$ViewModelFactoryProvider(this);
        this.viewModelProvider = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(PlaceChooserViewModel.class),
                new PlaceChooserActivity$ViewModelStoreProvider(this),
                factoryProvider);
        this.defaultZoom = 16.0;
    }

    @Override
    public final void initViews() {
        // Inflated with no parent and not attached; it becomes the content view only at the end of
        // this method, after every child lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_place_chooser, null, false);
        // viewId always holds the ID currently being looked up, so when a lookup returns null the
        // nesting falls through to the final throw with the ID of the first missing view. For
        // example, if the pin image is absent, viewId is place_chooser_iv_pin and the exception
        // names that resource.
        int viewId = R.id.place_chooser_bt_end;
        MaterialButton endButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_bt_end);
        if (endButton != null) {
            viewId = R.id.place_chooser_bt_start;
            MaterialButton startButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_bt_start);
            if (startButton != null) {
                viewId = R.id.place_chooser_cl_bt;
                ConstraintLayout btLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_cl_bt);
                if (btLayout != null) {
                    viewId = R.id.place_chooser_cl_chooser_buttons;
                    ConstraintLayout chooserButtonsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_cl_chooser_buttons);
                    if (chooserButtonsLayout != null) {
                        viewId = R.id.place_chooser_cl_with_address;
                        ConstraintLayout withAddressLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_cl_with_address);
                        if (withAddressLayout != null) {
                            viewId = R.id.place_chooser_cl_without_address;
                            ConstraintLayout withoutAddressLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_cl_without_address);
                            if (withoutAddressLayout != null) {
                                viewId = R.id.place_chooser_fab_back;
                                FloatingActionButton backFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_fab_back);
                                if (backFab != null) {
                                    viewId = R.id.place_chooser_fab_position;
                                    FloatingActionButton positionFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_fab_position);
                                    if (positionFab != null) {
                                        viewId = R.id.place_chooser_iv_pin;
                                        ImageView pinView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_iv_pin);
                                        if (pinView != null) {
                                            viewId = R.id.place_chooser_mv;
                                            MapView mapView = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_mv);
                                            if (mapView != null) {
                                                viewId = R.id.place_chooser_space;
                                                Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_space);
                                                if (space != null) {
                                                    viewId = R.id.place_chooser_tv_address;
                                                    TextView addressView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_tv_address);
                                                    if (addressView != null) {
                                                        viewId = R.id.place_chooser_tv_header;
                                                        TextView headerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.place_chooser_tv_header);
                                                        if (headerView != null) {
                                                            viewId = R.id.start_menu_bottom_component;
                                                            BottomMenuComponent bottomMenuComponent = (BottomMenuComponent) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.start_menu_bottom_component);
                                                            if (bottomMenuComponent != null) {
                                                                viewId = R.id.start_menu_cl_menu;
                                                                CoordinatorLayout menuLayout = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.start_menu_cl_menu);
                                                                if (menuLayout != null) {
                                                                    // Built only after all fifteen child views are
                                                                    // found. The inflated root is cast to
                                                                    // ConstraintLayout, so the layout's root element
                                                                    // must be of that type.
                                                                    this.binding = new FormScreenBinding(
                                                                            (ConstraintLayout) view,
                                                                            endButton,
                                                                            startButton,
                                                                            btLayout,
                                                                            chooserButtonsLayout,
                                                                            withAddressLayout,
                                                                            withoutAddressLayout,
                                                                            backFab,
                                                                            positionFab,
                                                                            pinView,
                                                                            mapView,
                                                                            space,
                                                                            addressView,
                                                                            headerView,
                                                                            bottomMenuComponent,
                                                                            menuLayout);
                                                                    // Each of the three flags reads the extras afresh
                                                                    // and defaults to false when the intent carries no
                                                                    // extras.
                                                                    BaseBundle extras = getIntent().getExtras();
                                                                    boolean hasRemaining = false;
                                                                    if (extras != null) {
                                                                        hasRemaining = extras.getBoolean("REMAINING_RESPONSE_ARG", false);
                                                                    }
                                                                    this.remainingResponse = hasRemaining;
                                                                    boolean startPlace = false;
                                                                    BaseBundle startExtras = getIntent().getExtras();
                                                                    if (startExtras != null) {
                                                                        startPlace = startExtras.getBoolean("START_PLACE_ARG", false);
                                                                    }
                                                                    // Visibility 0 is View.VISIBLE. The start button is
                                                                    // made visible only here; when the flag is false it
                                                                    // keeps whatever visibility the layout gives it.
                                                                    if (startPlace) {
                                                                        FormScreenBinding formBinding = this.binding;
                                                                        if (formBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // firstAction is the start button, as its null-check
                                                                        // message placeChooserBtStart records; the end
                                                                        // button below is buttonSecondary.
                                                                        View startButtonView = (MaterialButton) formBinding.firstAction;
                                                                        Intrinsics.checkNotNullExpressionValue(startButtonView, "binding.placeChooserBtStart");
                                                                        startButtonView.setVisibility(0);
                                                                    }
                                                                    boolean endPlace = false;
                                                                    BaseBundle destinationExtras = getIntent().getExtras();
                                                                    if (destinationExtras != null) {
                                                                        endPlace = destinationExtras.getBoolean("DESTINATION_PLACE_ARG", false);
                                                                    }
                                                                    if (endPlace) {
                                                                        FormScreenBinding formBinding = this.binding;
                                                                        if (formBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        View endButtonView = (MaterialButton) formBinding.buttonSecondary;
                                                                        Intrinsics.checkNotNullExpressionValue(endButtonView, "binding.placeChooserBtEnd");
                                                                        endButtonView.setVisibility(0);
                                                                    }
                                                                    // Calling getViewModel creates the view model
                                                                    // through ViewModelLazy if it does not exist yet.
                                                                    this.neutralColorRes = getViewModel().menuNavigator.isCarrierAllowed("inno")
                                                                            ? Integer.valueOf(R.color.color_neutral_500)
                                                                            : Integer.valueOf(R.color.neutral_600);
                                                                    FormScreenBinding formBinding = this.binding;
                                                                    if (formBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The screen is shown only here, after the binding
                                                                    // and the start and end button visibility are set.
                                                                    setContentView(formBinding.getRootLayout());
                                                                    getViewModel().logScreen("PlaceChooserActivity screen");
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, since the success path returns above; getResourceName
        // turns viewId into the resource name used in the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void loadData() {
        WindowUtilsKt.setupWindow(this);
        // The coroutine and the bottom menu component both receive the same getLifecycleScope(this) value.
        new BottomMenuSetupCoroutine(this).launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        FormScreenBinding formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomMenuComponent) formBinding.listView).setScope(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        // osmdroid's configuration is loaded from the default shared preferences before the
        // MapView gets its tile source and zoom settings.
        org.osmdroid.config.IConfigurationProvider scopeProvider = org.osmdroid.config.Configuration.getInstance();
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        scopeProvider.load(this, preferences);
        FormScreenBinding mapBinding = this.binding;
        if (mapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MapView mapView = (MapView) mapBinding.fourthPanel;
        // The tile source's name comes from the osm.name property; the protocol and host come from
        // osm.protocol and osm.host on the same reader.
        String name = getViewModel().bluetoothManager.getProperty("osm.name");
        PlaceChooserViewModel model = getViewModel();

        // Tile server address is built from the configured protocol and host
        String[] hosts = {
                model.bluetoothManager.getProperty("osm.protocol") +
                        model.bluetoothManager.getProperty("osm.host")
        };

        // Tiles are 256-pixel PNGs fetched for zoom levels 8 to 18 from the single base URL in
        // hosts. Protocol and host are joined with no separator, so any scheme delimiter has to be
        // part of the configured values.
        mapView.setTileSource(new org.osmdroid.tileprovider.tilesource.XYTileSource(
                name,
                8,
                18, 256,
                ".png",
                hosts
        ));

        // Minimum zoom 8.0 and maximum 18.5 bound the user's zooming. defaultZoom, applied next,
        // has to lie in this range.
        mapView.setTilesScaledToDpi(true);
        // 18.5 is above the tile source's maximum of 18, so above level 18 the map draws level-18
        // tiles scaled up.
        mapView.setMaxZoomLevel(18.5);
        mapView.setMinZoomLevel(8.0);
        org.osmdroid.api.IMapController controller = mapView.getController();
        double zoom = this.defaultZoom;
        controller.setZoom(zoom);

        // Zoom buttons are hidden; with multi-touch enabled below, pinch gestures are the way to
        // zoom.
        mapView.getZoomController().setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER);

        org.osmdroid.api.IMapController centerController = mapView.getController();
        LocationFinder locationFinder = this.locationManager;
        if (locationFinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        // The map starts centred on fallbackLatitude and fallbackLongitude; each read checks
        // locationManager and throws if it has not been assigned.
        double latitude = locationFinder.fallbackLatitude;
        LocationFinder locationFinder2 = this.locationManager;
        if (locationFinder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        double longitude = locationFinder2.fallbackLongitude;
        org.osmdroid.util.GeoPoint center = new org.osmdroid.util.GeoPoint(latitude, longitude);
        centerController.setCenter(center);

        mapView.setMultiTouchControls(true);
        MapView mapView1 = (MapView) mapBinding.fourthPanel;
        // MapCenterListener gets the binding and this activity. DelayedMapListener wraps it so
        // that scroll and zoom events reach it once the map has stopped sending them for a moment,
        // not on every single event.
        MapCenterListener centerListener = new MapCenterListener(mapBinding, this);
        DelayedMapListener listenerAdapter = new DelayedMapListener(centerListener);
        mapView1.addMapListener(listenerAdapter);

        FormScreenBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) buttonBinding.secondPanel).setOnClickListener(new PlaceChooserClickListener(this, 0));
        ((FloatingActionButton) buttonBinding.thirdPanel).setOnClickListener(new PlaceChooserClickListener(this, 1));
        ((MaterialButton) buttonBinding.firstAction).setOnClickListener(new PlaceChooserClickListener(this, 2));
        ((MaterialButton) buttonBinding.buttonSecondary).setOnClickListener(new PlaceChooserClickListener(this, 3));
    }


    @Override
    public final void setupListeners() {
        // addressLiveData is the same object as the view model's addressResult, so every value set
        // there reaches this observer.
        LiveData data = getViewModel().addressLiveData;


        // Receives each FoundPlace from the view model, including null, and updates the address
        // panel and both action buttons to match.
        final class AddressObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            public AddressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                FoundPlace foundPlace = (FoundPlace) o;
                FormScreenBinding formBinding = PlaceChooserActivity.this.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View withoutAddress = (ConstraintLayout) formBinding.hintView;
                Intrinsics.checkNotNullExpressionValue(withoutAddress, "binding.placeChooserClWithoutAddress");
                // 8 is View.GONE. The without-address panel is hidden for any value, including
                // null, and the with-address panel is shown in both branches below.
                withoutAddress.setVisibility(8);

                PlaceChooserActivity activity = PlaceChooserActivity.this;

                // A found place puts its name in labelView and enables the start and end buttons.
                // Null disables both and shows the address_outside_area text instead, so neither
                // button can be used until a place is found.
                if (foundPlace != null) {
                    FormScreenBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View withAddress = (ConstraintLayout) activityBinding.buttonPrimary;
                    Intrinsics.checkNotNullExpressionValue(withAddress, "placeChooserClWithAddress");
                    withAddress.setVisibility(0);

                    activityBinding.labelView.setText(foundPlace.name);
                    TextView label = activityBinding.labelView;
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_on_surface));

                    ((MaterialButton) activityBinding.firstAction).setEnabled(true);
                    ((MaterialButton) activityBinding.buttonSecondary).setEnabled(true);
                } else {
                    FormScreenBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View withAddress = (ConstraintLayout) activityBinding.buttonPrimary;
                    Intrinsics.checkNotNullExpressionValue(withAddress, "placeChooserClWithAddress");
                    withAddress.setVisibility(0);

                    ((MaterialButton) activityBinding.firstAction).setEnabled(false);
                    ((MaterialButton) activityBinding.buttonSecondary).setEnabled(false);
                    TextView label = activityBinding.labelView;
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_on_surface));
                    activityBinding.labelView.setText(activity.getString(R.string.address_outside_area));
                }

                // Unit is returned because the observer is a Kotlin Function1.
                return Unit.INSTANCE;
            }
        }


        AddressObserver addressObserver = new AddressObserver();
        // CallbackObserver wraps the Kotlin function as the Observer that LiveData.observe needs.
        CallbackObserver task = new CallbackObserver(addressObserver, 22);
        // With the activity as lifecycle owner, updates are delivered only while it is at least
        // started. The latest value is delivered again when the activity becomes active, and the
        // observer is removed when the activity is destroyed.
        data.observe(this, task);
    }

    /**
     * The cast is needed because viewModelProvider is a raw ViewModelLazy. The first call creates
     * the view model through the providers, and later calls return the stored instance.
     */
    public final PlaceChooserViewModel getViewModel() {
        return (PlaceChooserViewModel) viewModelProvider.getValue();
    }
}
