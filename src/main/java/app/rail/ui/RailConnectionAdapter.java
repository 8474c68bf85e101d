/*
 * Shows rail connections as list rows with no header or footer. createItemViewHolder inflates
 * item_rail_connection and checks each required child view; bind then fills the row from one
 * RailConnection. The from and to stops are taken from the first stop of the first segment and the
 * last stop of the last segment. Distance is shown in kilometres and travel time is converted to
 * seconds before formatting. Two RailConnectionClickListener instances route clicks: one back to
 * the owner through removeListener, the other to a details sheet shown on fragmentManager.
 */
package app.rail.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.ui.binding2.ItemRailConnectionBinding;
import util.DateTimeUtils;

import attachment.ItemViewInflater;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import pl.fenteto.module.network.models.tpe.connection.RailConnectionSegment;
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails;

public final class RailConnectionAdapter extends ListWithFooterAdapter<RailConnection> {

    /**
     * Used to format the distance text with string resources.
     */
    public final Context context;

    /**
     * Not final; the show-stops click reads it when the click happens, so it must refer to a
     * usable manager by then.
     */
    public FragmentManager fragmentManager;

    /**
     * Receives the id of a connection whose remove icon was tapped.
     */
    public final RailConnectionRemoveListener removeListener;

    public final class RailConnectionViewHolder extends ItemViewHolder<RailConnection> {

        public final ItemRailConnectionBinding binding;

        public RailConnectionViewHolder(ItemRailConnectionBinding binding2) {
            super(binding2);
            this.binding = binding2;
        }

        @Override
        public final void bind(RailConnection element) {
            // A null element returns early, so a recycled row keeps the text and listeners from
            // its previous binding.
            if (element != null) {
                RailConnectionAdapter adapter = RailConnectionAdapter.this;
                TextView textView = this.binding.fromValue;
                // firstOrNull gives null for an empty segment list. The from text is cleared when
                // there are no segments, or when the first segment's stop list is null or empty.
                RailConnectionSegment firstSegment = CollectionsKt.firstOrNull(element.getSegment());
                List<ZendaVikDetails> zendaVik;
                ZendaVikDetails item;
                String fromName;
                if (firstSegment != null && (zendaVik = firstSegment.getZendaVik()) != null
                        && (item = CollectionsKt.firstOrNull(zendaVik)) != null) {
                    fromName = item.getStopName();
                } else {
                    fromName = null;
                }
                textView.setText(fromName);
                TextView textView2 = (TextView) this.binding.toValue;
                // Mirrors the from lookup from the other end: the last stop of the last segment,
                // or null.
                RailConnectionSegment lastSegment = CollectionsKt.lastOrNull(element.getSegment());
                List<ZendaVikDetails> zendaVik2;
                ZendaVikDetails item2;
                String toName;
                if (lastSegment != null && (zendaVik2 = lastSegment.getZendaVik()) != null
                        && (item2 = CollectionsKt.lastOrNull(zendaVik2)) != null) {
                    toName = item2.getStopName();
                } else {
                    toName = null;
                }
                textView2.setText(toName);
                this.binding.throughValue.setText(element.getDistinguishedStop());
                TextView textView3 = this.binding.distanceValue;
                Context context = adapter.context;
                Integer distance = element.getDistance();
                // Distance is divided by 1000 using integer division, so 12500 shows as "12" in
                // the km template and 999 shows as "0". A null distance clears the text.
                textView3.setText(distance == null ? null : context.getString(R.string.rail_km_template, String.valueOf(distance.intValue() / 1000)));
                this.binding.scheduleValue.setText(element.getScheduleLabel());
                Number travelTime = element.getTravelTime();
                // Travel time is multiplied by 0.001 and truncated to int before formatting. For
                // example, 5,400,000 becomes 5400, and a null value becomes 0.
                this.binding.stopwatchValue.setText(DateTimeUtils.formatDuration((int) (((double) (travelTime == null ? 0 : travelTime.longValue())) * 0.001d), 1));
                // The argument order picks the action. Adapter first is the remove action for
                // icon3; element first is the details action for showStops.
                this.binding.icon3.setOnClickListener(new RailConnectionClickListener(adapter, element));
                this.binding.showStops.setOnClickListener(new RailConnectionClickListener(element, adapter));
            }
        }
    }

    public RailConnectionAdapter(Context context2, RailConnectionRemoveListener listener, FragmentManager fragmentManager2) {
        super(1);
        // Rejects a null listener at once, before a click could dereference it.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context2;
        this.removeListener = listener;
        this.fragmentManager = fragmentManager2;
    }

    @Override
    public final ItemViewHolder<RailConnection> createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No footer rows; the adapter returns null for them.
        return null;
    }

    @Override
    public final ItemViewHolder<RailConnection> createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No header rows either; this returns null as well.
        return null;
    }

    @Override
    public final ItemViewHolder<RailConnection> createItemViewHolder(RecyclerView parent) {
        // Inflated without attaching to the parent, as RecyclerView requires for item views.
        View inflateItem = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_rail_connection, parent, false);
        // i always holds the id of the lookup in progress, so a failure can name exactly which
        // view was missing.
        int i = R.id.linearLayout5;
        // Each lookup runs only if all earlier ones succeeded. The first null falls through to the
        // exception below with i still set to that id.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateItem, R.id.linearLayout5);
        if (linearLayout != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflateItem;
            i = R.id.rail_details_divider;
            View findChildViewById = ViewBindings.findChildViewById(inflateItem, R.id.rail_details_divider);
            if (findChildViewById != null) {
                i = R.id.rail_details_iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_iv_icon);
                if (imageView != null) {
                    i = R.id.rail_details_iv_icon2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_iv_icon2);
                    if (imageView2 != null) {
                        i = R.id.rail_details_iv_icon3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_iv_icon3);
                        if (imageView3 != null) {
                            i = R.id.rail_details_iv_next;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_iv_next);
                            if (imageView4 != null) {
                                i = R.id.rail_details_tv_distance_value;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_distance_value);
                                if (textView != null) {
                                    i = R.id.rail_details_tv_from;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_from);
                                    if (textView2 != null) {
                                        i = R.id.rail_details_tv_from_value;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_from_value);
                                        if (textView3 != null) {
                                            i = R.id.rail_details_tv_schedule_value;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_schedule_value);
                                            if (textView4 != null) {
                                                i = R.id.rail_details_tv_show_stops;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_show_stops);
                                                if (textView5 != null) {
                                                    i = R.id.rail_details_tv_stopwatch_value;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_stopwatch_value);
                                                    if (textView6 != null) {
                                                        i = R.id.rail_details_tv_through;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_through);
                                                        if (textView7 != null) {
                                                            i = R.id.rail_details_tv_through_value;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_through_value);
                                                            if (textView8 != null) {
                                                                i = R.id.rail_details_tv_to;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_to);
                                                                if (textView9 != null) {
                                                                    i = R.id.rail_details_tv_to_value;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_details_tv_to_value);
                                                                    if (textView10 != null) {
                                                                        // Reached only when every lookup found its view; the
                                                                        // root is the inflated ConstraintLayout itself.
                                                                        return new RailConnectionViewHolder(new ItemRailConnectionBinding(constraintLayout, linearLayout, findChildViewById, imageView, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10));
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
        // Turns the last attempted id into its resource name, so the error message identifies the
        // missing view.
        String resourceName = inflateItem.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
