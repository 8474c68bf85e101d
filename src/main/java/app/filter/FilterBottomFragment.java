/*
 * Shows trip-planner filters in a full-height bottom sheet backed by a PlannerViewModel whose
 * store, factory and creation extras come through the host activity. onCreateView inflates the
 * layout, verifies every required child, builds a FilterSheetBinding, copies filterState
 * (refreshed from filters) onto the radio group, the four transport switches and the transfer-time
 * label, and attaches FilterSheetClickListener, CheckedColorListener and TransferTimeClickListener
 * instances. The transfer-time picker reports back through onItemSelected, which rewrites the
 * label and posts a PickerDismissAction to the main looper. Dismissing the sheet sets dismissEvent
 * to true before the base dismissal runs. Every method that reads binding needs onCreateView to
 * have completed first.
 */
package app.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import databinding.FilterSheetBinding;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

import ui.bottompicker.BottomPickerFragment;
import ui.bottompicker.OnPickerSelectionListener;


import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FilterBottomFragment extends BaseHiltBottomSheetFragment implements OnPickerSelectionListener {
    public static final int STABILITY = 0;
    /**
     * Resolved on the first getViewModel() call, not at construction: the store comes from
     * ViewModelStoreLambda, the creation extras from requireActivity(), and the factory from
     * ViewModelFactoryLambda, which also goes through the activity. requireActivity() throws
     * IllegalStateException when the fragment is not attached, so that first read must come after
     * onAttach. Later reads return the same PlannerViewModel instance.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlannerViewModel.class), new ViewModelStoreLambda(this), (Function0) () -> this.requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryLambda(this));
    /**
     * Set only once onCreateView has found every required view, and onDestroyView does not reset
     * it. Each method here re-reads the field and calls throwUninitializedPropertyAccessException
     * when it is null instead of dereferencing it.
     */
    public FilterSheetBinding binding;
    public BottomPickerFragment pickerDialog;
    // Cleared whenever the fragment's view is destroyed.
    public LinkedHashMap viewCache;

    public FilterBottomFragment() {
        super();
        // Built in the constructor, before any lifecycle callback, so onDestroyView can clear it
        // without a null check.
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Requires the binding set in onCreateView. Without it the uninitialized-property error for "binding" is
     * thrown and nothing is logged.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view fails here, before the binding check.
        Intrinsics.checkNotNullParameter(view, "view");
        FilterSheetBinding filterSheetBinding = this.binding;
        if (filterSheetBinding != null) {
            // Resources.getSystem() reports the whole display rather than this fragment's window,
            // so on a 2400-pixel-tall screen the sheet layout gets a minimum height of 2400 px
            // whatever the dialog's own size.
            filterSheetBinding.sheetLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            // Runs on every view creation, so a recreated view logs the screen name again.
            getViewModel().logScreen("FilterBottomFragment screen");
            return;
        }
        // The Kotlin uninitialized-property error is thrown; the throw null after it never runs
        // and only meets Java's rule that every path ends in a return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Callback for the minimum-transfer-time picker; like onViewCreated, it needs the binding from
     * onCreateView or throws the uninitialized-property error for "binding".
     */
    @Override
    public final void onItemSelected(String time) {
        FilterSheetBinding filterSheetBinding = this.binding;
        if (filterSheetBinding != null) {
            // Only the first space-separated token of the picked value is kept and formatted
            // through R.string.min, so "15 min" becomes "15". A value with no space is used whole,
            // and an empty string splits into a single empty token, so first() never throws here.
            // The argument is a String, unlike the Integer that onCreateView passes for the same
            // placeholder.
            filterSheetBinding.minTimeChangeText.setText(getString(R.string.min, CollectionsKt.first(StringsKt.split(time, new String[]{" "}, false, 0))));
            // A fresh main-looper Handler runs PickerDismissAction 300 ms after the selection,
            // once the label above is already set. The Handler is not kept and the callback is not
            // removed anywhere in this class, so the action still runs if the sheet closes within
            // those 300 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new PickerDismissAction(this), 300L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Assumes the dialog from super.onCreateDialog is a BottomSheetDialog; any other type throws
     * ClassCastException here.
     * The state value 3 is handed to the dialog's BottomSheetBehavior unchanged, and skipCollapsed
     * is set on the same behavior.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheet.getBehavior().setState(3);
        // With skipCollapsed true, a downward move of the sheet goes straight to hidden instead of
        // stopping at the collapsed height.
        bottomSheet.getBehavior().setSkipCollapsed(true);
        return bottomSheet;
    }

    /**
     * Each call goes through viewModelLazy: the first creates or fetches the PlannerViewModel,
     * later calls return that same object, and a call before attach fails inside
     * requireActivity().
     */
    public final PlannerViewModel getViewModel() {
        return (PlannerViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Written on every dismissal, including each reopen and close of the same sheet, and
        // before super.onDismiss, so the view model hears of it before the base class's dismissal
        // handling runs.
        getViewModel().dismissEvent.setValue(Boolean.TRUE);
        super.onDismiss(dialog);
    }

    /**
     * Inflates the sheet with no parent, then checks each required child in a fixed order before
     * building the binding. Views that are looked up but not kept (headers, icons, section
     * containers) must still be present in the layout, or creation fails. The inflater parameter
     * is only null-checked; inflation uses getLayoutInflater().
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getLayoutInflater() goes through onGetLayoutInflater, so the inflater's context is the
        // wrapper from BaseHiltBottomSheetFragment. With a null root and attachToRoot false, no
        // parent supplies layout params for the root here.
        View view = getLayoutInflater().inflate(R.layout.fragment_filter_bottom, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked.
        int missingId = R.id.constraintLayout7;
        // The lookup order decides the error message: missingId is updated before each lookup, so
        // the first absent view is the one reported. For example, if filter_bottom_iv_close is
        // absent, every earlier check passes, missingId stays R.id.filter_bottom_iv_close, and the
        // exception names that ID.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout7)) != null) {
            missingId = R.id.filter_bottom_bt_accept_filters;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.filter_bottom_bt_accept_filters);
            if (button != null) {
                // The inflated root is cast to CoordinatorLayout without a check, so any other
                // root type throws ClassCastException; the same object is passed twice to the
                // binding constructor.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                missingId = R.id.filter_bottom_cl_action_buttons;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_action_buttons)) != null) {
                    missingId = R.id.filter_bottom_cl_bus;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_bus)) != null) {
                        missingId = R.id.filter_bottom_cl_general;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_general)) != null) {
                            missingId = R.id.filter_bottom_cl_min_time_change;
                            // Kept in a local because, unlike the other section containers, it is
                            // passed to the binding.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_min_time_change);
                            if (constraintLayout != null) {
                                missingId = R.id.filter_bottom_cl_train;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_train)) != null) {
                                    missingId = R.id.filter_bottom_cl_tram;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_tram)) != null) {
                                        missingId = R.id.filter_bottom_cl_trolleybus;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_trolleybus)) != null) {
                                            missingId = R.id.filter_bottom_cl_type_transport;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_bottom_cl_type_transport)) != null) {
                                                missingId = R.id.filter_bottom_iv_bus;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_bus)) != null) {
                                                    missingId = R.id.filter_bottom_iv_close;
                                                    // Kept for the click listener set once the binding
                                                    // is built.
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_close);
                                                    if (imageView != null) {
                                                        missingId = R.id.filter_bottom_iv_leading_arrow;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_leading_arrow)) != null) {
                                                            missingId = R.id.filter_bottom_iv_train;
                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_train)) != null) {
                                                                missingId = R.id.filter_bottom_iv_tram;
                                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_tram)) != null) {
                                                                    missingId = R.id.filter_bottom_iv_trolleybus;
                                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.filter_bottom_iv_trolleybus)) != null) {
                                                                        missingId = R.id.filter_bottom_rb_comfortable_connection;
                                                                        // Both radio buttons and their group are kept; the
                                                                        // group's child order is what selectedTransportIndex
                                                                        // indexes into further down.
                                                                        RadioButton comfortableButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.filter_bottom_rb_comfortable_connection);
                                                                        if (comfortableButton != null) {
                                                                            missingId = R.id.filter_bottom_rb_fast_connection;
                                                                            RadioButton fastButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.filter_bottom_rb_fast_connection);
                                                                            if (fastButton != null) {
                                                                                missingId = R.id.filter_bottom_rg_connection_preferences;
                                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.filter_bottom_rg_connection_preferences);
                                                                                if (radioGroup != null) {
                                                                                    missingId = R.id.filter_bottom_sc_bus;
                                                                                    // The four switches are kept in bus, train, tram,
                                                                                    // trolleybus order, the same order used for the
                                                                                    // binding arguments and for the restored flags.
                                                                                    SwitchCompat busSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.filter_bottom_sc_bus);
                                                                                    if (busSwitch != null) {
                                                                                        missingId = R.id.filter_bottom_sc_train;
                                                                                        SwitchCompat trainSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.filter_bottom_sc_train);
                                                                                        if (trainSwitch != null) {
                                                                                            missingId = R.id.filter_bottom_sc_tram;
                                                                                            SwitchCompat tramSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.filter_bottom_sc_tram);
                                                                                            if (tramSwitch != null) {
                                                                                                missingId = R.id.filter_bottom_sc_trolleybus;
                                                                                                SwitchCompat trolleybusSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.filter_bottom_sc_trolleybus);
                                                                                                if (trolleybusSwitch != null) {
                                                                                                    missingId = R.id.filter_bottom_tv_bus;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_bus)) != null) {
                                                                                                        missingId = R.id.filter_bottom_tv_header;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_header)) != null) {
                                                                                                            missingId = R.id.filter_bottom_tv_min_time_change;
                                                                                                            TextView minTimeChangeText = (TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_min_time_change);
                                                                                                            if (minTimeChangeText != null) {
                                                                                                                missingId = R.id.filter_bottom_tv_min_time_change_header;
                                                                                                                TextView minTimeChangeHeader = (TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_min_time_change_header);
                                                                                                                if (minTimeChangeHeader != null) {
                                                                                                                    missingId = R.id.filter_bottom_tv_reset_filters;
                                                                                                                    TextView resetFiltersText = (TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_reset_filters);
                                                                                                                    if (resetFiltersText != null) {
                                                                                                                        missingId = R.id.filter_bottom_tv_sub_header_1;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_sub_header_1)) != null) {
                                                                                                                            missingId = R.id.filter_bottom_tv_sub_header_2;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_sub_header_2)) != null) {
                                                                                                                                missingId = R.id.filter_bottom_tv_sub_header_3;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_sub_header_3)) != null) {
                                                                                                                                    missingId = R.id.filter_bottom_tv_train;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_train)) != null) {
                                                                                                                                        missingId = R.id.filter_bottom_tv_tram;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_tram)) != null) {
                                                                                                                                            missingId = R.id.filter_bottom_tv_trolleybus;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.filter_bottom_tv_trolleybus)) != null) {
                                                                                                                                                // Fifteen arguments, with the root first and third;
                                                                                                                                                // only views held in locals are passed, so headers,
                                                                                                                                                // icons and most section containers are checked but
                                                                                                                                                // not reachable through the binding. Reaching this
                                                                                                                                                // line means every lookup succeeded, so the binding
                                                                                                                                                // is never built from a partial layout.
                                                                                                                                                this.binding = new FilterSheetBinding(coordinatorLayout, button, coordinatorLayout, constraintLayout, imageView, comfortableButton, fastButton, radioGroup, busSwitch, trainSwitch, tramSwitch, trolleybusSwitch, minTimeChangeText, minTimeChangeHeader, resetFiltersText);
                                                                                                                                                // The int selects which action the shared listener
                                                                                                                                                // class runs: 0 here for the close icon, 1 for the
                                                                                                                                                // reset text further down.
                                                                                                                                                imageView.setOnClickListener(new FilterSheetClickListener(this, 0));
                                                                                                                                                FilterSheetBinding filterSheetBinding = this.binding;
                                                                                                                                                if (filterSheetBinding != null) {
                                                                                                                                                    // These listeners are attached before the state is
                                                                                                                                                    // restored, so checking the saved radio button below
                                                                                                                                                    // also fires its CheckedColorListener. The indices 0
                                                                                                                                                    // and 1 tell the shared listener class which button
                                                                                                                                                    // it serves.
                                                                                                                                                    filterSheetBinding.comfortableConnectionButton.setOnCheckedChangeListener(new CheckedColorListener(this, 0));
                                                                                                                                                    filterSheetBinding.fastConnectionButton.setOnCheckedChangeListener(new CheckedColorListener(this, 1));
                                                                                                                                                    // The choices last accepted into the filters are restored.
                                                                                                                                                    getViewModel().filterState.readFrom(getViewModel().filters);
                                                                                                                                                    FilterSheetBinding stateBinding = this.binding;
                                                                                                                                                    if (stateBinding != null) {
                                                                                                                                                        // selectedTransportIndex is used as a child position
                                                                                                                                                        // inside the radio group, so 1 picks the second
                                                                                                                                                        // child. An index outside the group gives null from
                                                                                                                                                        // getChildAt, and a child that is not a RadioButton
                                                                                                                                                        // fails the instanceof test; either way no button is
                                                                                                                                                        // checked and the group keeps its layout default.
                                                                                                                                                        View childAt = stateBinding.connectionPreferencesGroup.getChildAt(getViewModel().filterState.selectedTransportIndex);
                                                                                                                                                        RadioButton checkedButton = null;
                                                                                                                                                        if (childAt instanceof RadioButton) {
                                                                                                                                                            checkedButton = (RadioButton) childAt;
                                                                                                                                                        }
                                                                                                                                                        if (checkedButton != null) {
                                                                                                                                                            // Checking a RadioButton inside its RadioGroup
                                                                                                                                                            // unchecks any other button in that group.
                                                                                                                                                            checkedButton.setChecked(true);
                                                                                                                                                        }
                                                                                                                                                        // No listener is attached to the switches in this
                                                                                                                                                        // method, so these calls only set what they display.
                                                                                                                                                        stateBinding.busSwitch.setChecked(getViewModel().filterState.busEnabled);
                                                                                                                                                        stateBinding.trainSwitch.setChecked(getViewModel().filterState.trainEnabled);
                                                                                                                                                        stateBinding.tramSwitch.setChecked(getViewModel().filterState.tramEnabled);
                                                                                                                                                        stateBinding.trolleybusSwitch.setChecked(getViewModel().filterState.trolleybusEnabled);
                                                                                                                                                        // Starts from the integer minTransferTime, e.g. 10
                                                                                                                                                        // is formatted as R.string.min with 10. Later
                                                                                                                                                        // updates arrive as strings through
                                                                                                                                                        // onItemSelected and keep only their first token.
                                                                                                                                                        stateBinding.minTimeChangeText.setText(getString(R.string.min, Integer.valueOf(getViewModel().filterState.minTransferTime)));
                                                                                                                                                        FilterSheetBinding listenerBinding = this.binding;
                                                                                                                                                        if (listenerBinding != null) {
                                                                                                                                                            // TransferTimeClickListener receives the binding,
                                                                                                                                                            // with 0 for the transfer-time row and 1 for the
                                                                                                                                                            // accept button; the reset text reuses
                                                                                                                                                            // FilterSheetClickListener with 1.
                                                                                                                                                            listenerBinding.minTimeChangeLayout.setOnClickListener(new TransferTimeClickListener(this, listenerBinding, 0));
                                                                                                                                                            listenerBinding.resetFiltersText.setOnClickListener(new FilterSheetClickListener(this, 1));
                                                                                                                                                            listenerBinding.acceptFiltersButton.setOnClickListener(new TransferTimeClickListener(this, listenerBinding, 1));
                                                                                                                                                            FilterSheetBinding rootBinding = this.binding;
                                                                                                                                                            if (rootBinding != null) {
                                                                                                                                                                // root is the CoordinatorLayout that was inflated
                                                                                                                                                                // above, so the fragment's view is that inflated
                                                                                                                                                                // tree.
                                                                                                                                                                CoordinatorLayout root = rootBinding.root;
                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                                                                return root;
                                                                                                                                                            } else {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                    throw null;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form, so the message ends with the package name followed by something
        // like ":id/filter_bottom_tv_header". The inflated view is dropped and binding keeps
        // whatever value it had before.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * super.onDestroyView() runs first, then viewCache is emptied; the map is kept, not replaced.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
