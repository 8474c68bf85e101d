/*
 * Binds auto_ticket: a ConstraintLayout root holding an ImageView, a LinearLayout, two
 * ProgressBars, a SwipeButton and seven TextViews. inflate creates the tree and hands its root to
 * bind. bind resolves the twelve children by ID in the order the fields are declared and stops at
 * the first one that is absent. A binding is therefore either complete or never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/** View binding for auto_ticket.xml. */
public final class AutoTicketBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView selmeRoIvVehicleType;
    public final LinearLayout selmeRoLlNoFunds;
    /**
     * Two separate ProgressBars, with IDs selme_ro_pb and selme_ro_progress. Both are required,
     * and this class never prefers one over the other.
     */
    public final ProgressBar selmeRoPb;
    public final ProgressBar selmeRoProgress;
    /**
     * The SwipeButton type comes from another package. bind finds it by ID exactly like the
     * platform widgets.
     */
    public final SwipeButton selmeRoSwipeButton;
    public final TextView selmeRoTvCountdown;
    public final TextView selmeRoTvDirection;
    public final TextView selmeRoTvEPurseValue;
    public final TextView selmeRoTvLineNumber;
    public final TextView selmeRoTvNoFunds;
    public final TextView selmeRoTvStopName;
    public final TextView selmeRoTvTimer;

    /**
     * Seven TextView parameters sit side by side, so argument order, not type, decides which field
     * each one lands in. bind passes them in declaration order.
     */
    public AutoTicketBinding(ConstraintLayout root, ImageView selmeRoIvVehicleType, LinearLayout selmeRoLlNoFunds, ProgressBar selmeRoPb, ProgressBar selmeRoProgress, SwipeButton selmeRoSwipeButton, TextView selmeRoTvCountdown, TextView selmeRoTvDirection, TextView selmeRoTvEPurseValue, TextView selmeRoTvLineNumber, TextView selmeRoTvNoFunds, TextView selmeRoTvStopName, TextView selmeRoTvTimer) {
        this.root = root;
        this.selmeRoIvVehicleType = selmeRoIvVehicleType;
        this.selmeRoLlNoFunds = selmeRoLlNoFunds;
        this.selmeRoPb = selmeRoPb;
        this.selmeRoProgress = selmeRoProgress;
        this.selmeRoSwipeButton = selmeRoSwipeButton;
        this.selmeRoTvCountdown = selmeRoTvCountdown;
        this.selmeRoTvDirection = selmeRoTvDirection;
        this.selmeRoTvEPurseValue = selmeRoTvEPurseValue;
        this.selmeRoTvLineNumber = selmeRoTvLineNumber;
        this.selmeRoTvNoFunds = selmeRoTvNoFunds;
        this.selmeRoTvStopName = selmeRoTvStopName;
        this.selmeRoTvTimer = selmeRoTvTimer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AutoTicketBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The three-argument overload does all the
        // work.
        return inflate(inflater, null, false);
    }

    public static AutoTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent only for layout params and never attaching here means bind always
        // receives the auto_ticket root itself.
        View root = inflater.inflate(R.layout.auto_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoTicketBinding bind(View rootView) {
        int id;
        // Twelve lookups follow, each with the same pattern: set id, find the view, break on null.
        missingId: {
            id = R.id.selme_ro_iv_vehicle_type;
            ImageView selmeRoIvVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoIvVehicleType == null) {
                break missingId;
            }
            id = R.id.selme_ro_ll_no_funds;
            LinearLayout selmeRoLlNoFunds = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoLlNoFunds == null) {
                break missingId;
            }
            id = R.id.selme_ro_pb;
            ProgressBar selmeRoPb = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoPb == null) {
                break missingId;
            }
            id = R.id.selme_ro_progress;
            ProgressBar selmeRoProgress = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoProgress == null) {
                break missingId;
            }
            id = R.id.selme_ro_swipe_button;
            // The assignment casts the found view to SwipeButton, so a different view class under
            // this ID throws ClassCastException instead of breaking to the error path.
            SwipeButton selmeRoSwipeButton = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoSwipeButton == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_countdown;
            TextView selmeRoTvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvCountdown == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_direction;
            TextView selmeRoTvDirection = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvDirection == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_e_purse_value;
            TextView selmeRoTvEPurseValue = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvEPurseValue == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_line_number;
            TextView selmeRoTvLineNumber = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvLineNumber == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_no_funds;
            TextView selmeRoTvNoFunds = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvNoFunds == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_stop_name;
            TextView selmeRoTvStopName = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvStopName == null) {
                break missingId;
            }
            id = R.id.selme_ro_tv_timer;
            // The timer lookup comes last. Reaching the return below means all twelve children
            // resolved.
            TextView selmeRoTvTimer = ViewBindings.findChildViewById(rootView, id);
            if (selmeRoTvTimer == null) {
                break missingId;
            }
            // rootView is cast last. A non-ConstraintLayout root fails only after every child
            // lookup has passed.
            return new AutoTicketBinding((ConstraintLayout) rootView, selmeRoIvVehicleType, selmeRoLlNoFunds, selmeRoPb, selmeRoProgress, selmeRoSwipeButton, selmeRoTvCountdown, selmeRoTvDirection, selmeRoTvEPurseValue, selmeRoTvLineNumber, selmeRoTvNoFunds, selmeRoTvStopName, selmeRoTvTimer);
        }
        // Runs only after a break. id names the first missing view in declaration order, for
        // example one ending in id/selme_ro_tv_e_purse_value.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists, so the caller either gets a full binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
