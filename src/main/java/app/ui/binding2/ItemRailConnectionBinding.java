/*
 * Holds typed references to the views of one inflated rail-connection row, so callers can fill
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves fifteen child ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws with the resource name of the first absent id. The fields are final, so a
 * binding stays tied to the views it was built with.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/** View binding of item_rail_connection.xml: one rail connection of the search results. */
public final class ItemRailConnectionBinding implements ViewBinding {
    /**
     * The inflated row itself. bind casts the view it is given to ConstraintLayout, so this is the
     * same object passed to bind or produced by inflate.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout linearLayout5;
    public final View divider;
    public final ImageView icon;
    public final ImageView icon3;
    public final ImageView next;
    public final TextView distanceValue;
    public final TextView from;
    public final TextView fromValue;
    public final TextView scheduleValue;
    public final TextView showStops;
    public final TextView stopwatchValue;
    public final TextView through;
    public final TextView throughValue;
    public final TextView to;
    public final TextView toValue;

    /**
     * Stores the views as given without checking them. bind calls it only after each child was
     * found non-null, so a direct call must give the same guarantee if callers rely on non-null
     * fields.
     */
    public ItemRailConnectionBinding(ConstraintLayout rootView, LinearLayout linearLayout5, View divider,
                                     ImageView icon, ImageView icon3, ImageView next, TextView distanceValue,
                                     TextView from, TextView fromValue, TextView scheduleValue, TextView showStops,
                                     TextView stopwatchValue, TextView through, TextView throughValue, TextView to,
                                     TextView toValue) {
        this.rootView = rootView;
        this.linearLayout5 = linearLayout5;
        this.divider = divider;
        this.icon = icon;
        this.icon3 = icon3;
        this.next = next;
        this.distanceValue = distanceValue;
        this.from = from;
        this.fromValue = fromValue;
        this.scheduleValue = scheduleValue;
        this.showStops = showStops;
        this.stopwatchValue = stopwatchValue;
        this.through = through;
        this.throughValue = throughValue;
        this.to = to;
        this.toValue = toValue;
    }

    /**
     * Returns the same root on every call. This is the view a caller adds to a container when it
     * inflated without attaching.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the row gets no layout params from a parent and
     * the caller must add it to a container itself.
     */
    public static ItemRailConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRailConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent for the root
        // while leaving attachment to the next step. A null parent is allowed here.
        View root = inflater.inflate(R.layout.item_rail_connection, parent, false);
        // Attaching requires a non-null parent. With attachToParent true and parent null, this
        // call throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child below rootView in a fixed order and stops at the first one not
     * found, so only that id is reported even if several are absent.
     */
    public static ItemRailConnectionBinding bind(View rootView) {
        // id is reused for every lookup so that, when a check fails, it still holds the id that
        // was not found, for the error message below.
        int id = R.id.linearLayout5;
        LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout5 != null) {
            id = R.id.rail_details_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.rail_details_iv_icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.rail_details_iv_icon3;
                    ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                    if (icon3 != null) {
                        id = R.id.rail_details_iv_next;
                        ImageView next = ViewBindings.findChildViewById(rootView, id);
                        if (next != null) {
                            id = R.id.rail_details_tv_distance_value;
                            TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
                            if (distanceValue != null) {
                                id = R.id.rail_details_tv_from;
                                TextView from = ViewBindings.findChildViewById(rootView, id);
                                if (from != null) {
                                    id = R.id.rail_details_tv_from_value;
                                    TextView fromValue = ViewBindings.findChildViewById(rootView, id);
                                    if (fromValue != null) {
                                        id = R.id.rail_details_tv_schedule_value;
                                        TextView scheduleValue = ViewBindings.findChildViewById(rootView, id);
                                        if (scheduleValue != null) {
                                            id = R.id.rail_details_tv_show_stops;
                                            TextView showStops = ViewBindings.findChildViewById(rootView, id);
                                            if (showStops != null) {
                                                id = R.id.rail_details_tv_stopwatch_value;
                                                TextView stopwatchValue = ViewBindings.findChildViewById(rootView, id);
                                                if (stopwatchValue != null) {
                                                    id = R.id.rail_details_tv_through;
                                                    TextView through = ViewBindings.findChildViewById(rootView, id);
                                                    if (through != null) {
                                                        id = R.id.rail_details_tv_through_value;
                                                        TextView throughValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (throughValue != null) {
                                                            id = R.id.rail_details_tv_to;
                                                            TextView to = ViewBindings.findChildViewById(rootView, id);
                                                            if (to != null) {
                                                                id = R.id.rail_details_tv_to_value;
                                                                TextView toValue = ViewBindings.findChildViewById(rootView, id);
                                                                if (toValue != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // rootView must be a ConstraintLayout or this cast
                                                                    // throws ClassCastException.
                                                                    return new ItemRailConnectionBinding((ConstraintLayout) rootView, linearLayout5, divider, icon, icon3, next, distanceValue, from, fromValue, scheduleValue, showStops, stopwatchValue, through, throughValue, to, toValue);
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
        // getResourceName turns the failing id into its package:type/entry name. For example, if
        // rail_details_tv_from were absent, the message would end in id/rail_details_tv_from after
        // the app's package and a colon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
