/*
 * Turns an inflated activity_main tree into one object holding each view the main map screen uses.
 * inflate creates the tree and hands it to bind. bind makes 42 lookups over 35 distinct ids in a
 * fixed order and fails on the first id it cannot find; otherwise it passes the views and the root
 * to the private constructor, which only stores them. Several fields are filled from the same id,
 * so they hold one view object, and a change made through one name shows through the others.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import org.osmdroid.views.MapView;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

/**
 * View binding of res/layout/activity_main.xml (the main map screen), shaped as the view-binding
 * compiler writes it: one public final field per view with an id, in id order. The code reads
 * some views under more than one name: mapView is main_mv, and each layer's filter check box is
 * menuFilter*, *LayerCheckBox and the stops/pois/vehiclesCheckBox of the scroll listener.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's outermost element must be a FrameLayout,
     * or bind throws ClassCastException after all lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Comes from bottom_menu, an id separate from menu_bottom_component. A view has one id, so the
     * two BottomMenuComponent fields are always different views.
     */
    @NonNull
    public final BottomMenuComponent bottomMenu;
    @NonNull
    public final LinearLayout bottomMenuFilterPopup;
    @NonNull
    public final EditText carrierInput;
    @NonNull
    public final ProgressBar constensDownloadingIndicator;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextInputEditText dateFromInput;
    @NonNull
    public final TextInputEditText dateToInput;
    @NonNull
    public final LinearLayout expandableView;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * The same CheckBox as menuFilterStops and stopsCheckBox; checking it through any of the three
     * names changes all three.
     */
    @NonNull
    public final CheckBox firstLayerCheckBox;
    @NonNull
    public final FloatingActionButton mainBtFilter;
    @NonNull
    public final FloatingActionButton mainBtMyLocation;
    @NonNull
    public final FloatingActionButton mainBtSetPosition;
    @NonNull
    public final FloatingActionButton mainFab;
    @NonNull
    public final FloatingActionButton mainFabBack;
    @NonNull
    public final FrameLayout mainFlStopInfo;
    @NonNull
    public final FrameLayout mainFrMenu;
    @NonNull
    public final FloatingActionButton mainIbOpenMenu;
    @NonNull
    public final ImageButton mainIbStart;
    @NonNull
    public final FloatingActionButton mainIvScan;
    /**
     * The same MapView object as mapView, so settings applied through either name act on one map.
     */
    @NonNull
    public final MapView mainMv;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final BottomMenuComponent menuBottomComponent;
    @NonNull
    public final CheckBox menuFilterPoi;
    @NonNull
    public final CheckBox menuFilterStops;
    @NonNull
    public final CheckBox menuFilterVehicles;
    @NonNull
    public final Spinner nonTrsTypeSpinner;
    /**
     * The same CheckBox as menuFilterPoi and secondLayerCheckBox.
     */
    @NonNull
    public final CheckBox poisCheckBox;
    @NonNull
    public final TextInputEditText priceFromInput;
    @NonNull
    public final TextInputEditText priceToInput;
    @NonNull
    public final FloatingActionButton primaryFab;
    @NonNull
    public final CheckBox secondLayerCheckBox;
    @NonNull
    public final FloatingActionButton secondaryFab;
    /**
     * Comes from solbe_nex, an id separate from solbe_nex_component, so these two fields are
     * different views.
     */
    @NonNull
    public final SolbeNexComponent solbeNex;
    @NonNull
    public final SolbeNexComponent solbeNexComponent;
    @NonNull
    public final FrameLayout solbeNexContainer;
    @NonNull
    public final CoordinatorLayout startMenuClMenu;
    @NonNull
    public final CheckBox stopsCheckBox;
    @NonNull
    public final CheckBox thirdLayerCheckBox;
    @NonNull
    public final Spinner trsTypeSpinner;
    /**
     * The same CheckBox as menuFilterVehicles and thirdLayerCheckBox.
     */
    @NonNull
    public final CheckBox vehiclesCheckBox;

    /**
     * Looked up last, so if only this view is missing, every other lookup has already run before
     * the exception names wifi_banner.
     */
    @NonNull
    public final WifiBannerComponent wifiBanner;

    /**
     * Private, so a binding can only be made by bind, which has checked every argument against
     * null; the constructor itself checks nothing.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull BottomMenuComponent bottomMenu,
            @NonNull LinearLayout bottomMenuFilterPopup,
            @NonNull EditText carrierInput,
            @NonNull ProgressBar constensDownloadingIndicator,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextInputEditText dateFromInput,
            @NonNull TextInputEditText dateToInput,
            @NonNull LinearLayout expandableView,
            @NonNull FloatingActionButton fab,
            @NonNull CheckBox firstLayerCheckBox,
            @NonNull FloatingActionButton mainBtFilter,
            @NonNull FloatingActionButton mainBtMyLocation,
            @NonNull FloatingActionButton mainBtSetPosition,
            @NonNull FloatingActionButton mainFab,
            @NonNull FloatingActionButton mainFabBack,
            @NonNull FrameLayout mainFlStopInfo,
            @NonNull FrameLayout mainFrMenu,
            @NonNull FloatingActionButton mainIbOpenMenu,
            @NonNull ImageButton mainIbStart,
            @NonNull FloatingActionButton mainIvScan,
            @NonNull MapView mainMv,
            @NonNull MapView mapView,
            @NonNull BottomMenuComponent menuBottomComponent,
            @NonNull CheckBox menuFilterPoi,
            @NonNull CheckBox menuFilterStops,
            @NonNull CheckBox menuFilterVehicles,
            @NonNull Spinner nonTrsTypeSpinner,
            @NonNull CheckBox poisCheckBox,
            @NonNull TextInputEditText priceFromInput,
            @NonNull TextInputEditText priceToInput,
            @NonNull FloatingActionButton primaryFab,
            @NonNull CheckBox secondLayerCheckBox,
            @NonNull FloatingActionButton secondaryFab,
            @NonNull SolbeNexComponent solbeNex,
            @NonNull SolbeNexComponent solbeNexComponent,
            @NonNull FrameLayout solbeNexContainer,
            @NonNull CoordinatorLayout startMenuClMenu,
            @NonNull CheckBox stopsCheckBox,
            @NonNull CheckBox thirdLayerCheckBox,
            @NonNull Spinner trsTypeSpinner,
            @NonNull CheckBox vehiclesCheckBox,
            @NonNull WifiBannerComponent wifiBanner) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.bottomMenuFilterPopup = bottomMenuFilterPopup;
        this.carrierInput = carrierInput;
        this.constensDownloadingIndicator = constensDownloadingIndicator;
        this.coordinatorLayout = coordinatorLayout;
        this.dateFromInput = dateFromInput;
        this.dateToInput = dateToInput;
        this.expandableView = expandableView;
        this.fab = fab;
        this.firstLayerCheckBox = firstLayerCheckBox;
        this.mainBtFilter = mainBtFilter;
        this.mainBtMyLocation = mainBtMyLocation;
        this.mainBtSetPosition = mainBtSetPosition;
        this.mainFab = mainFab;
        this.mainFabBack = mainFabBack;
        this.mainFlStopInfo = mainFlStopInfo;
        this.mainFrMenu = mainFrMenu;
        this.mainIbOpenMenu = mainIbOpenMenu;
        this.mainIbStart = mainIbStart;
        this.mainIvScan = mainIvScan;
        this.mainMv = mainMv;
        this.mapView = mapView;
        this.menuBottomComponent = menuBottomComponent;
        this.menuFilterPoi = menuFilterPoi;
        this.menuFilterStops = menuFilterStops;
        this.menuFilterVehicles = menuFilterVehicles;
        this.nonTrsTypeSpinner = nonTrsTypeSpinner;
        this.poisCheckBox = poisCheckBox;
        this.priceFromInput = priceFromInput;
        this.priceToInput = priceToInput;
        this.primaryFab = primaryFab;
        this.secondLayerCheckBox = secondLayerCheckBox;
        this.secondaryFab = secondaryFab;
        this.solbeNex = solbeNex;
        this.solbeNexComponent = solbeNexComponent;
        this.solbeNexContainer = solbeNexContainer;
        this.startMenuClMenu = startMenuClMenu;
        this.stopsCheckBox = stopsCheckBox;
        this.thirdLayerCheckBox = thirdLayerCheckBox;
        this.trsTypeSpinner = trsTypeSpinner;
        this.vehiclesCheckBox = vehiclesCheckBox;
        this.wifiBanner = wifiBanner;
    }

    /**
     * Typed as FrameLayout rather than View, matching the cast in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree. With no parent, the root's layout_* attributes get no parent
     * LayoutParams, and the caller must attach the root itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView;
     * a null parent there throws NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the new root rather than
        // the parent, and the parent only supplies LayoutParams; the explicit addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing id throws with the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * Succeeds only if all 35 distinct ids resolve below rootView. The lookups do not check a
     * view's class, so a view with a matching id but another type makes the assignment throw
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated the way the binding compiler does it: each view is
        // looked up in turn, and the first missing one is named in the exception.
        int id;
        // Every failed check breaks out of this labeled block. That skips the return and lands on
        // the throw below, with id still set to the lookup that failed.
        missingId: {
            // id is overwritten before each lookup, which lets the single throw name whichever
            // view was missing. For example, a layout without carrier_input passes the first two
            // lookups, id becomes R.id.carrier_input, the null check breaks out, and the message
            // names carrier_input.
            id = R.id.bottom_menu;
            // findChildViewById searches below rootView and returns null, not an exception, when
            // no view carries the id.
            BottomMenuComponent bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.bottom_menu_filter_popup;
            LinearLayout bottomMenuFilterPopup = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuFilterPopup == null) {
                break missingId;
            }

            id = R.id.carrier_input;
            EditText carrierInput = ViewBindings.findChildViewById(rootView, id);
            if (carrierInput == null) {
                break missingId;
            }

            id = R.id.constens_downloading_indicator;
            ProgressBar constensDownloadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (constensDownloadingIndicator == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.date_from_input;
            TextInputEditText dateFromInput = ViewBindings.findChildViewById(rootView, id);
            if (dateFromInput == null) {
                break missingId;
            }

            id = R.id.date_to_input;
            TextInputEditText dateToInput = ViewBindings.findChildViewById(rootView, id);
            if (dateToInput == null) {
                break missingId;
            }

            id = R.id.expandable_view;
            LinearLayout expandableView = ViewBindings.findChildViewById(rootView, id);
            if (expandableView == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // One check box a layer: the first layer of MapLayerToggleListener, the stops box of
            // MapScrollListener and the menu's stops filter are the one view, menu_filter_stops
            // (the second layer, POIs, is menu_filter_poi; the third, vehicles, menu_filter_vehicles).
            id = R.id.menu_filter_stops;
            // If menu_filter_stops is missing, this is the first of its three lookups to fail, so
            // the exception comes from here and the later repeats never run.
            CheckBox firstLayerCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstLayerCheckBox == null) {
                break missingId;
            }

            id = R.id.main_bt_filter;
            FloatingActionButton mainBtFilter = ViewBindings.findChildViewById(rootView, id);
            if (mainBtFilter == null) {
                break missingId;
            }

            id = R.id.main_bt_my_location;
            FloatingActionButton mainBtMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (mainBtMyLocation == null) {
                break missingId;
            }

            id = R.id.main_bt_set_position;
            FloatingActionButton mainBtSetPosition = ViewBindings.findChildViewById(rootView, id);
            if (mainBtSetPosition == null) {
                break missingId;
            }

            id = R.id.main_fab;
            FloatingActionButton mainFab = ViewBindings.findChildViewById(rootView, id);
            if (mainFab == null) {
                break missingId;
            }

            id = R.id.main_fab_back;
            FloatingActionButton mainFabBack = ViewBindings.findChildViewById(rootView, id);
            if (mainFabBack == null) {
                break missingId;
            }

            id = R.id.main_fl_stop_info;
            FrameLayout mainFlStopInfo = ViewBindings.findChildViewById(rootView, id);
            if (mainFlStopInfo == null) {
                break missingId;
            }

            id = R.id.main_fr_menu;
            FrameLayout mainFrMenu = ViewBindings.findChildViewById(rootView, id);
            if (mainFrMenu == null) {
                break missingId;
            }

            id = R.id.main_ib_open_menu;
            FloatingActionButton mainIbOpenMenu = ViewBindings.findChildViewById(rootView, id);
            if (mainIbOpenMenu == null) {
                break missingId;
            }

            id = R.id.main_ib_start;
            ImageButton mainIbStart = ViewBindings.findChildViewById(rootView, id);
            if (mainIbStart == null) {
                break missingId;
            }

            id = R.id.main_iv_scan;
            FloatingActionButton mainIvScan = ViewBindings.findChildViewById(rootView, id);
            if (mainIvScan == null) {
                break missingId;
            }

            // main_mv is looked up twice in a row on an unchanged tree, so mainMv and mapView hold
            // the same object.
            id = R.id.main_mv;
            MapView mainMv = ViewBindings.findChildViewById(rootView, id);
            if (mainMv == null) {
                break missingId;
            }

            // The map that the map listeners (MapScrollListener, MapLayerToggleListener) read as
            // mapView is the one the screen shows and draws on, main_mv.
            id = R.id.main_mv;
            // Cannot fail when the lookup just above succeeded, because nothing changes the tree
            // between the two calls.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // A second bottom menu, separate from bottom_menu; both must exist in the layout.
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }

            id = R.id.menu_filter_poi;
            CheckBox menuFilterPoi = ViewBindings.findChildViewById(rootView, id);
            if (menuFilterPoi == null) {
                break missingId;
            }

            // Repeats the menu_filter_stops lookup made for firstLayerCheckBox. It returns the
            // same view, and a miss would already have broken out there.
            id = R.id.menu_filter_stops;
            CheckBox menuFilterStops = ViewBindings.findChildViewById(rootView, id);
            if (menuFilterStops == null) {
                break missingId;
            }

            id = R.id.menu_filter_vehicles;
            CheckBox menuFilterVehicles = ViewBindings.findChildViewById(rootView, id);
            if (menuFilterVehicles == null) {
                break missingId;
            }

            // non_trs_type_spinner and trs_type_spinner are separate ids, so they are two distinct
            // Spinner views, and both are required.
            id = R.id.non_trs_type_spinner;
            Spinner nonTrsTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (nonTrsTypeSpinner == null) {
                break missingId;
            }

            // The second of three menu_filter_poi lookups; the first, for menuFilterPoi, already
            // decided whether the view exists.
            id = R.id.menu_filter_poi;
            CheckBox poisCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (poisCheckBox == null) {
                break missingId;
            }

            id = R.id.price_from_input;
            TextInputEditText priceFromInput = ViewBindings.findChildViewById(rootView, id);
            if (priceFromInput == null) {
                break missingId;
            }

            id = R.id.price_to_input;
            TextInputEditText priceToInput = ViewBindings.findChildViewById(rootView, id);
            if (priceToInput == null) {
                break missingId;
            }

            id = R.id.primary_fab;
            FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
            if (primaryFab == null) {
                break missingId;
            }

            // The third menu_filter_poi lookup, storing the same CheckBox under a third name.
            id = R.id.menu_filter_poi;
            CheckBox secondLayerCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondLayerCheckBox == null) {
                break missingId;
            }

            id = R.id.secondary_fab;
            FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFab == null) {
                break missingId;
            }

            // solbe_nex and solbe_nex_component are separate ids, and both must be present, along
            // with solbe_nex_container below.
            id = R.id.solbe_nex;
            SolbeNexComponent solbeNex = ViewBindings.findChildViewById(rootView, id);
            if (solbeNex == null) {
                break missingId;
            }

            id = R.id.solbe_nex_component;
            SolbeNexComponent solbeNexComponent = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexComponent == null) {
                break missingId;
            }

            id = R.id.solbe_nex_container;
            FrameLayout solbeNexContainer = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexContainer == null) {
                break missingId;
            }

            id = R.id.start_menu_cl_menu;
            CoordinatorLayout startMenuClMenu = ViewBindings.findChildViewById(rootView, id);
            if (startMenuClMenu == null) {
                break missingId;
            }

            // The third menu_filter_stops lookup; it yields the same view as the first.
            id = R.id.menu_filter_stops;
            CheckBox stopsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (stopsCheckBox == null) {
                break missingId;
            }

            // menu_filter_vehicles was first looked up for menuFilterVehicles, so this lookup and
            // the one for vehiclesCheckBox return that same view.
            id = R.id.menu_filter_vehicles;
            CheckBox thirdLayerCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayerCheckBox == null) {
                break missingId;
            }

            id = R.id.trs_type_spinner;
            Spinner trsTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (trsTypeSpinner == null) {
                break missingId;
            }

            id = R.id.menu_filter_vehicles;
            CheckBox vehiclesCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (vehiclesCheckBox == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means every one of the 42 lookups found a
            // view.
            id = R.id.wifi_banner;
            WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(rootView, id);
            if (wifiBanner == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many share a type (ten
            // FloatingActionButtons, nine CheckBoxes), so swapping two of them compiles without
            // error and binds the wrong views.
            return new ActivityMainBinding((FrameLayout) rootView,
                    bottomMenu,
                    bottomMenuFilterPopup,
                    carrierInput,
                    constensDownloadingIndicator,
                    coordinatorLayout,
                    dateFromInput,
                    dateToInput,
                    expandableView,
                    fab,
                    firstLayerCheckBox,
                    mainBtFilter,
                    mainBtMyLocation,
                    mainBtSetPosition,
                    mainFab,
                    mainFabBack,
                    mainFlStopInfo,
                    mainFrMenu,
                    mainIbOpenMenu,
                    mainIbStart,
                    mainIvScan,
                    mainMv,
                    mapView,
                    menuBottomComponent,
                    menuFilterPoi,
                    menuFilterStops,
                    menuFilterVehicles,
                    nonTrsTypeSpinner,
                    poisCheckBox,
                    priceFromInput,
                    priceToInput,
                    primaryFab,
                    secondLayerCheckBox,
                    secondaryFab,
                    solbeNex,
                    solbeNexComponent,
                    solbeNexContainer,
                    startMenuClMenu,
                    stopsCheckBox,
                    thirdLayerCheckBox,
                    trsTypeSpinner,
                    vehiclesCheckBox,
                    wifiBanner);
        }
        // Only reached through a break. getResourceName turns the failed id into its
        // package:type/entry name, ending in id/fab when the fab lookup failed. It throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a layout error, for any missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
