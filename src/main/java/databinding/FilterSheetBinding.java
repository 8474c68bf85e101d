/*
 * Inflates or binds the trip planner's filter bottom sheet and exposes its views as public final
 * fields: accept button, close icon, radio group and buttons, four transport switches and
 * transfer-time texts. Both inflate overloads end in bind. bind looks up thirteen ids in a fixed
 * order under the root, then either builds the binding or throws a NullPointerException naming the
 * first missing id. The constructor fills four more fields as second references to views it
 * already holds, and bind passes the root in again as the sheet layout, so several fields can
 * point at one view object.
 */
package databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/**
 * View binding for fragment_filter_bottom.xml, the trip planner's filter sheet. Some views are
 * also reached under a second name: transferOptions is the connection-preferences group,
 * unlimitedTransfers its "fast connection" button (no transfer limit), metroSwitch the fourth
 * transport switch and minTransferText the header of the transfer-time row.
 */
public final class FilterSheetBinding implements ViewBinding {
    /**
     * When bind creates the binding, sheetLayout holds this same object, because bind passes the
     * one root for both.
     */
    public final CoordinatorLayout root;
    public final Button acceptFiltersButton;
    public final CoordinatorLayout sheetLayout;
    public final ConstraintLayout minTimeChangeLayout;
    public final ImageView closeIcon;
    public final RadioButton comfortableConnectionButton;
    public final RadioButton fastConnectionButton;
    public final RadioGroup connectionPreferencesGroup;
    public final SwitchCompat busSwitch;
    public final SwitchCompat trainSwitch;
    public final SwitchCompat tramSwitch;
    public final SwitchCompat trolleybusSwitch;
    public final TextView minTimeChangeText;
    public final TextView minTimeChangeHeader;
    public final TextView resetFiltersText;

    /**
     * These four fields get no constructor arguments of their own; they copy references from other
     * parameters, so a listener or state set through one name shows up through the other.
     */
    public final RadioGroup transferOptions;
    public final RadioButton unlimitedTransfers;
    public final SwitchCompat metroSwitch;
    public final TextView minTransferText;

    /**
     * Takes the views as given and checks none of them; only bind guarantees they are all
     * non-null.
     */
    public FilterSheetBinding(CoordinatorLayout root, Button acceptFiltersButton, CoordinatorLayout sheetLayout, ConstraintLayout minTimeChangeLayout, ImageView closeIcon, RadioButton comfortableConnectionButton, RadioButton fastConnectionButton, RadioGroup connectionPreferencesGroup, SwitchCompat busSwitch, SwitchCompat trainSwitch, SwitchCompat tramSwitch, SwitchCompat trolleybusSwitch, TextView minTimeChangeText, TextView minTimeChangeHeader, TextView resetFiltersText) {
        this.root = root;
        this.acceptFiltersButton = acceptFiltersButton;
        this.sheetLayout = sheetLayout;
        this.minTimeChangeLayout = minTimeChangeLayout;
        this.closeIcon = closeIcon;
        this.comfortableConnectionButton = comfortableConnectionButton;
        this.fastConnectionButton = fastConnectionButton;
        this.connectionPreferencesGroup = connectionPreferencesGroup;
        this.busSwitch = busSwitch;
        this.trainSwitch = trainSwitch;
        this.tramSwitch = tramSwitch;
        this.trolleybusSwitch = trolleybusSwitch;
        this.minTimeChangeText = minTimeChangeText;
        this.minTimeChangeHeader = minTimeChangeHeader;
        this.resetFiltersText = resetFiltersText;
        // Assigned from the constructor parameters, so each alias is the identical object to its
        // partner: transferOptions == connectionPreferencesGroup, unlimitedTransfers ==
        // fastConnectionButton, metroSwitch == trolleybusSwitch, minTransferText ==
        // minTimeChangeHeader.
        this.transferOptions = connectionPreferencesGroup;
        this.unlimitedTransfers = fastConnectionButton;
        this.metroSwitch = trolleybusSwitch;
        this.minTransferText = minTimeChangeHeader;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params; the addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterSheetBinding bind(View rootView) {
        int id;
        // id holds the id being looked up, so a break out of missingId leaves it pointing at the
        // view that was not found.
        missingId: {
            id = R.id.filter_bottom_bt_accept_filters;
            Button acceptFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptFiltersButton == null) {
                // Each failed check breaks the same way: it skips the later lookups and the return
                // and goes straight to the throw below the block.
                break missingId;
            }
            id = R.id.filter_bottom_cl_min_time_change;
            ConstraintLayout minTimeChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (minTimeChangeLayout == null) {
                break missingId;
            }
            id = R.id.filter_bottom_iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.filter_bottom_rb_comfortable_connection;
            RadioButton comfortable = ViewBindings.findChildViewById(rootView, id);
            if (comfortable == null) {
                break missingId;
            }
            id = R.id.filter_bottom_rb_fast_connection;
            RadioButton fast = ViewBindings.findChildViewById(rootView, id);
            if (fast == null) {
                break missingId;
            }
            id = R.id.filter_bottom_rg_connection_preferences;
            RadioGroup group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = R.id.filter_bottom_sc_bus;
            SwitchCompat bus = ViewBindings.findChildViewById(rootView, id);
            if (bus == null) {
                break missingId;
            }
            id = R.id.filter_bottom_sc_train;
            SwitchCompat train = ViewBindings.findChildViewById(rootView, id);
            if (train == null) {
                break missingId;
            }
            id = R.id.filter_bottom_sc_tram;
            SwitchCompat tram = ViewBindings.findChildViewById(rootView, id);
            if (tram == null) {
                break missingId;
            }
            id = R.id.filter_bottom_sc_trolleybus;
            SwitchCompat trolleybus = ViewBindings.findChildViewById(rootView, id);
            if (trolleybus == null) {
                break missingId;
            }
            id = R.id.filter_bottom_tv_min_time_change;
            TextView minTimeChange = ViewBindings.findChildViewById(rootView, id);
            if (minTimeChange == null) {
                break missingId;
            }
            id = R.id.filter_bottom_tv_min_time_change_header;
            TextView minTimeChangeHeader = ViewBindings.findChildViewById(rootView, id);
            if (minTimeChangeHeader == null) {
                break missingId;
            }
            id = R.id.filter_bottom_tv_reset_filters;
            TextView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }
            // The cast fails with a ClassCastException if the layout root is not a
            // CoordinatorLayout; the one reference is then passed both as root and as sheetLayout.
            CoordinatorLayout root = (CoordinatorLayout) rootView;
            return new FilterSheetBinding(root, acceptFiltersButton, root, minTimeChangeLayout, closeIcon, comfortable, fast, group, bus, train, tram, trolleybus, minTimeChange, minTimeChangeHeader, reset);
        }
        // For example, if every view is present except the tram switch, id is still
        // filter_bottom_sc_tram, and the message carries its full resource name,
        // package:id/filter_bottom_sc_tram; the later lookups for the trolleybus switch and the
        // texts never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
