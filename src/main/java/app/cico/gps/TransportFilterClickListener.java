/*
 * Click handler for the transport-filter controls of the permission-granted screen. It disables
 * both filter images, replaces the view model's transportFilter with a value chosen from the
 * current one, and, when a latitude and longitude are stored, reloads the nearest stops. The mode
 * set at construction picks both the mapping and the completion callback: mode 0 uses
 * FilterStateUpdater, any other mode uses TransportFilterSaveAction.
 */
package app.cico.gps;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;
import ui.binding2.SwipeListBinding;

public final class TransportFilterClickListener implements android.view.View.OnClickListener {

	/**
	 * this_with is the binding holding the two filter images; f supplies the view model through
	 * requireViewModel().
	 */
	public TransportFilterClickListener(SwipeListBinding this_with, GpsPermissionGrantedCicoFragment f, int mode) {
		this.mode = mode;
		this.binding = this_with;
		this.fragment = f;
	}

    @Override
    public final void onClick(View view) {
        GpsPermissionGrantedCicoViewModel.TransportFilter publicFilter = GpsPermissionGrantedCicoViewModel.TransportFilter.PUBLIC;
        GpsPermissionGrantedCicoViewModel.TransportFilter trainFilter = GpsPermissionGrantedCicoViewModel.TransportFilter.TRAIN;
        GpsPermissionGrantedCicoViewModel.TransportFilter allFilter = GpsPermissionGrantedCicoViewModel.TransportFilter.ALL;
        GpsPermissionGrantedCicoViewModel.TransportFilter noneFilter = GpsPermissionGrantedCicoViewModel.TransportFilter.NONE;
        // Each mode moves to the next filter in its own order, then reloads for the last known position
        switch (mode) {
        case 0: {
            SwipeListBinding this_with = binding;
            GpsPermissionGrantedCicoFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(this_with, "$this_with");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Both images are disabled before the filter changes, so they ignore taps until
            // something enables them again.
            this_with.imageOne.setEnabled(false);
            this_with.imageTwo.setEnabled(false);
            GpsPermissionGrantedCicoViewModel model = fragment.requireViewModel();
            GpsPermissionGrantedCicoViewModel.TransportFilter filter = publicFilter;
            // Mode 0 mapping by ordinal: 0 gives NONE, 1 gives ALL, 2 gives TRAIN, and 3 keeps the
            // preset PUBLIC; any other ordinal throws NoWhenBranchMatchedException.
            int ordinal = model.transportFilter.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        filter = trainFilter;
                    }
                } else {
                    filter = allFilter;
                }
            } else {
                filter = noneFilter;
            }
            // The filter is stored before the coordinate check, so it changes even when no load
            // follows.
            model.transportFilter = filter;
            Number latitude = model.latitude;
            Number longitude = model.longitude;
            // A null latitude or longitude means no position is stored yet; the new filter is kept
            // but no load starts.
            if (latitude != null && longitude != null) {
                model.loadNearestStops(latitude.doubleValue(), longitude.doubleValue(), new FilterStateUpdater(model));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            return;
        }
        default: {
            SwipeListBinding this_with = binding;
            GpsPermissionGrantedCicoFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(this_with, "$this_with");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            this_with.imageOne.setEnabled(false);
            this_with.imageTwo.setEnabled(false);
            GpsPermissionGrantedCicoViewModel model = fragment.requireViewModel();
            GpsPermissionGrantedCicoViewModel.TransportFilter filter = publicFilter;
            // Default-mode mapping by ordinal: 0 gives ALL, 1 gives NONE, 2 keeps PUBLIC because
            // its branch assigns nothing, and 3 gives TRAIN; other ordinals throw.
            int ordinal = model.transportFilter.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        filter = trainFilter;
                    }
                } else {
                    filter = noneFilter;
                }
            } else {
                filter = allFilter;
            }
            model.transportFilter = filter;
            Number latitude = model.latitude;
            Number longitude = model.longitude;
            if (latitude != null && longitude != null) {
                // This branch reloads through TransportFilterSaveAction, while mode 0 uses
                // FilterStateUpdater.
                model.loadNearestStops(latitude.doubleValue(), longitude.doubleValue(), new TransportFilterSaveAction(model));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            return;
        }
        }
    }

    /**
     * 0 selects the first mapping and FilterStateUpdater; every other value selects the second
     * mapping and TransportFilterSaveAction.
     */
    public final int mode;
    public final SwipeListBinding binding;
    public final GpsPermissionGrantedCicoFragment fragment;
}
