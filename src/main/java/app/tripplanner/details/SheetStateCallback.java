/*
 * Reacts to bottom sheet state changes on the connection details screen. Expanding hides the
 * action view, shows the details header and paints the primary view a flat colour. Any other state
 * restores the action view and sheet background when needed, hides the header, and posts a
 * MapScrollTask that refits the map to the current route: mode 1 when half-expanded, mode 2
 * otherwise. A throw while posting is logged through the planner view model with a label naming
 * the state. A missing binding or child fragment throws an uninitialized-property exception.
 */
package app.tripplanner.details;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.cico.ConnectionDetailsFragment;
import app.map.overlay2.RouteConnection;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;
import app.events.ErrorUtils;

import org.osmdroid.views.MapView;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import ui.binding2.FragmentConnectionDetailsHeaderBinding;
import ui.binding2.ScreenBinding;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Host fragment whose binding, child details fragment, route overlay and planner model are
     * read afresh on every state change.
     */
    public final DetailsFragment fragment;

    public SheetStateCallback(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(View p0, float p1) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        Object postResult;
        // Only STATE_EXPANDED takes this branch; collapsed, hidden, dragging and settling all take
        // the else branch, so a drag also posts a mode 2 map refit.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            ScreenBinding screenBinding = this.fragment.binding;
            if (screenBinding != null) {
                // 4 is View.INVISIBLE, so the action view keeps its layout space while hidden.
                screenBinding.actionView.setVisibility(4);

                ConnectionDetailsFragment detailsFragment = this.fragment.connectionDetailsFragment;
                if (detailsFragment != null) {
                    FragmentConnectionDetailsHeaderBinding detailsBinding = detailsFragment.binding;
                    if (detailsBinding != null) {
                        ((ConstraintLayout) detailsBinding.headerView).setVisibility(0);

                        DetailsFragment host = this.fragment;
                        ScreenBinding hostBinding = host.binding;
                        if (hostBinding != null) {
                            ((ConstraintLayout) hostBinding.primaryView).setBackgroundColor(ContextCompat.getColor(host.requireContext(), R.color.collapse_header_bg));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionDetailsFragment");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ScreenBinding screenBinding = this.fragment.binding;
            if (screenBinding != null) {
                // The action view and background are reset only when the action view is not
                // already VISIBLE, so a run of non-expanded states such as dragging then settling
                // does not reload the drawable each time.
                if ((screenBinding.actionView.getVisibility() == View.VISIBLE) ^ true) {
                    ScreenBinding actionBinding = this.fragment.binding;
                    if (actionBinding != null) {
                        actionBinding.actionView.setVisibility(0);

                        DetailsFragment host = this.fragment;
                        ScreenBinding hostBinding = host.binding;
                        if (hostBinding != null) {
                            ((ConstraintLayout) hostBinding.primaryView).setBackground(ContextCompat.getDrawable(host.requireContext(), R.drawable.onboarding_intro_sheet));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                ConnectionDetailsFragment bsFragment = this.fragment.connectionDetailsFragment;
                if (bsFragment != null) {
                    FragmentConnectionDetailsHeaderBinding detailsBinding = bsFragment.binding;
                    if (detailsBinding != null) {
                        ((ConstraintLayout) detailsBinding.headerView).setVisibility(8);

                        Throwable error;
                        PlannerViewModel plannerModel;
                        String prefix;
                        String className;
                        String stateName;
                        // Half-expanded refits with mode 1; every other non-expanded state uses
                        // mode 2.
                        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            ScreenBinding fragmentMapBinding = this.fragment.binding;
                            if (fragmentMapBinding != null) {
                                MapView mapView = (MapView) fragmentMapBinding.extraView;
                                // View.post returns a Boolean, so postResult becomes a
                                // Result.Failure only when the call throws; a false return is
                                // treated like success.
                                try {
                                    RouteConnection it = this.fragment.routeOverlays;
                                    // With no route overlay yet, nothing is posted and the method
                                    // returns without logging.
                                    if (it != null) {
                                        postResult = mapView.post(new MapScrollTask(mapView, this.fragment, it, 1));
                                    } else {
                                        postResult = null;
                                    }
                                } catch (Throwable t) {
                                    postResult = ResultKt.createFailure(t);
                                }

                                // A null result or the Boolean from post ends the method here;
                                // only a captured throwable goes on to logging.
                                error = postResult instanceof Result.Failure ? ((Result.Failure) postResult).exception : null;
                                if (error == null) {
                                    return;
                                }

                                plannerModel = this.fragment.getPlannerModel();
                                prefix = new String();
                                className = DetailsFragment.class.getName();
                                stateName = "STATE_HALF_EXPANDED";
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ScreenBinding fragmentMapBinder = this.fragment.binding;
                            if (fragmentMapBinder != null) {
                                MapView mapView = (MapView) fragmentMapBinder.extraView;
                                try {
                                    RouteConnection nearestStopModelBinder = this.fragment.routeOverlays;
                                    if (nearestStopModelBinder != null) {
                                        postResult = mapView.post(new MapScrollTask(mapView, this.fragment, nearestStopModelBinder, 2));
                                    } else {
                                        postResult = null;
                                    }
                                } catch (Throwable t) {
                                    postResult = ResultKt.createFailure(t);
                                }

                                error = postResult instanceof Result.Failure ? ((Result.Failure) postResult).exception : null;
                                if (error == null) {
                                    return;
                                }

                                plannerModel = this.fragment.getPlannerModel();
                                prefix = new String();
                                className = DetailsFragment.class.getName();
                                // Label used for every state that is neither expanded nor
                                // half-expanded.
                                stateName = "else state";
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Reached only after posting threw; the message joins the prefix, the
                        // DetailsFragment class name and the state label, and the throwable goes
                        // along as the cause.
                        plannerModel.logError(ErrorUtils.buildMessage(prefix, className, stateName), error);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionDetailsFragment");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
