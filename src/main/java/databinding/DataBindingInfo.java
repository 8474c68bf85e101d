/*
 * Inflates or binds the departure-info layout and gathers its eight required child views into one
 * holder whose fields cannot be reassigned. Both inflate overloads end in bind. bind looks up each
 * id under the root in a fixed order. It then either builds the binding with variant 0 or throws,
 * naming the first id it could not find. Callers keep the binding, read its public fields and hand
 * getRoot to the host.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of res/layout/fragment_departure_info.xml (DepartureInfoFragment): the trip's
 * feature icons, its stops list and its line, type, origin and destination labels.
 */
public final class DataBindingInfo implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView bicycle;
    @NonNull
    public final ImageView lowFloor;
    @NonNull
    public final ImageView wifi;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView destination;
    @NonNull
    public final TextView lineNumber;
    @NonNull
    public final TextView origin;
    @NonNull
    public final TextView type;
    /** The layout variant the binding was made for, as its creator passes it. */
    public final int variant;

    /**
     * Stores the references as given and checks none of them; bind is the path that guarantees
     * every one is non-null.
     */
    public DataBindingInfo(@NonNull LinearLayout rootView, @NonNull ImageView bicycle, @NonNull ImageView lowFloor,
            @NonNull ImageView wifi, @NonNull RecyclerView recyclerView, @NonNull TextView destination,
            @NonNull TextView lineNumber, @NonNull TextView origin, @NonNull TextView type, int variant) {
        this.rootView = rootView;
        this.bicycle = bicycle;
        this.lowFloor = lowFloor;
        this.wifi = wifi;
        this.recyclerView = recyclerView;
        this.destination = destination;
        this.lineNumber = lineNumber;
        this.origin = origin;
        this.type = type;
        this.variant = variant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataBindingInfo inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: no parent supplies layout params, and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataBindingInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false together with the parent lets the inflater build layout params from the
        // parent without attaching the root; the addView below attaches it separately, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_departure_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataBindingInfo bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a check breaks out of the
        // labeled block the code after it can name exactly that view.
        int id;
        missingId: {
            id = R.id.departure_info_iv_bicycle;
            ImageView bicycle = ViewBindings.findChildViewById(rootView, id);
            // A break skips the remaining lookups and the return, and jumps straight to the throw
            // after the block.
            if (bicycle == null) {
                break missingId;
            }
            id = R.id.departure_info_iv_low_floor;
            ImageView lowFloor = ViewBindings.findChildViewById(rootView, id);
            if (lowFloor == null) {
                break missingId;
            }
            id = R.id.departure_info_iv_wifi;
            ImageView wifi = ViewBindings.findChildViewById(rootView, id);
            if (wifi == null) {
                break missingId;
            }
            id = R.id.departure_info_rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.departure_info_tv_destination;
            TextView destination = ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }
            id = R.id.departure_info_tv_line_number;
            TextView lineNumber = ViewBindings.findChildViewById(rootView, id);
            if (lineNumber == null) {
                break missingId;
            }
            id = R.id.departure_info_tv_origin;
            TextView origin = ViewBindings.findChildViewById(rootView, id);
            if (origin == null) {
                break missingId;
            }
            id = R.id.departure_info_tv_type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown here; on this path variant is always 0.
            return new DataBindingInfo((LinearLayout) rootView, bicycle, lowFloor, wifi, recyclerView,
                    destination, lineNumber, origin, type, 0);
        }
        // For example, if only the low-floor icon were missing, id would still be
        // departure_info_iv_low_floor, and the message would end in its full resource name, of the
        // form package:id/departure_info_iv_low_floor.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
