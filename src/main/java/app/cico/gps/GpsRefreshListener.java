/*
 * Handles a pull-to-refresh on the permission-granted screen. If location permission is held, it
 * asks the fragment's location finder for a fresh position; otherwise it tells the parent fragment
 * to switch to the permission-denied screen. The mode set at construction picks the location
 * callback: 0 gives OnLocationRefA, and any other value gives OnLocationRefB.
 */
package app.cico.gps;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.events.MainViewModelHelper;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;

public final class GpsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Read on every refresh; any value other than 0 takes the default branch.
	 */
	public final int mode;
	public final GpsPermissionGrantedCicoFragment fragment;
    
    public GpsRefreshListener(GpsPermissionGrantedCicoFragment f, int mode) {
    	this.mode = mode;
    	this.fragment = f;
    }
    
    @Override
    public final void onRefresh() {
        switch (mode) {
            case 0: {
                GpsPermissionGrantedCicoFragment fragment = this.fragment;
                // Throws NullPointerException when the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GpsPermissionGrantedCicoViewModel 	viewModel = fragment.requireViewModel();
                Context 							context = fragment.requireContext();
                // getClass() only forces a null check on preferenceStore; the permission test
                // itself is static and needs just the context.
                viewModel.preferenceStore.getClass();
                if (MainViewModelHelper.hasLocationPermission(context)) {
                    // With permission held, the location finder receives an OnLocationRefA bound to
                    // this fragment.
                    fragment.getLocationFinder().requestLocation(new OnLocationRefA(fragment));
                    return;
                }
                // Permission is no longer held, so the parent swaps in the denied screen by its
                // tag and no location request is made.
                fragment.parentFragment.showPaymentFragment("GpsPermissionDeniedCicoFragment");
                return;
            }
            default: {
                GpsPermissionGrantedCicoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GpsPermissionGrantedCicoViewModel 	viewModel = fragment.requireViewModel();
                Context 							context = fragment.requireContext();
                viewModel.preferenceStore.getClass();
                if (MainViewModelHelper.hasLocationPermission(context)) {
                    // This is the same flow as mode 0, but it passes an OnLocationRefB.
                    fragment.getLocationFinder().requestLocation(new OnLocationRefB(fragment));
                    return;
                }
                fragment.parentFragment.showPaymentFragment("GpsPermissionDeniedCicoFragment");
                return;
            }
        }
	}
}
