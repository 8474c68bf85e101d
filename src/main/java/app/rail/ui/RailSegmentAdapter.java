/*
 * Shows the segments of one rail connection as detail rows. createItemViewHolder inflates
 * item_rail_connection_details and checks its child views. bind writes the segment's first and
 * last stops, a duration, the distance in kilometres, a newline-joined stop list and, when needed,
 * a change block. The change block appears when a segment's trip id differs from that of the
 * adapter's last item. formatDuration turns minute counts into "N min" or "H:MM h" text for both
 * the duration and the change time.
 */
package app.rail.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dates.DateUtils2;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.ui.ClickActionListener;
import ui.binding2.FragmentPlannerDatePickerBinding;

import attachment.ItemViewInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.tpe.connection.RailConnectionSegment;
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails;

public final class RailSegmentAdapter extends ListWithFooterAdapter<RailConnectionSegment> {

    public final Context context;

    public final class RailSegmentViewHolder extends ItemViewHolder<RailConnectionSegment> {

        public static final int DEFAULT_VALUE = 0;

        public final FragmentPlannerDatePickerBinding binding;

        public RailSegmentViewHolder(FragmentPlannerDatePickerBinding binding2) {
            super(binding2);
            this.binding = binding2;
        }

        @Override
        public final void bind(RailConnectionSegment element) {
            RailSegmentAdapter railSegmentAdapter = RailSegmentAdapter.this;
            TextView textView = (TextView) this.binding.fromToText;
            Context context = railSegmentAdapter.context;
            Object[] objArr = new Object[2];
            String str = null;
            List<ZendaVikDetails> zendaVik;
            ZendaVikDetails item;
            // first and last throw NoSuchElementException on an empty stop list, so each segment
            // needs at least one stop. A null element or null list gives null arguments to the
            // template.
            objArr[0] = (element != null && (zendaVik = element.getZendaVik()) != null && (item = CollectionsKt.first(zendaVik)) != null) ? item.getStopName() : null;
            List<ZendaVikDetails> zendaVik2;
            ZendaVikDetails item2;
            objArr[1] = (element != null && (zendaVik2 = element.getZendaVik()) != null && (item2 = CollectionsKt.last(zendaVik2)) != null) ? item2.getStopName() : null;
            textView.setText(context.getString(R.string.rail_conn_details_from_to_template, objArr));
            DateUtils2 dateUtils = new DateUtils2();
            String arrivalTimeTo;
            // Missing times become empty strings before the call. The duration is computed from
            // arrivalTimeTo to departureTimeFrom with an ISO offset pattern.
            if (element == null || (arrivalTimeTo = element.getArrivalTimeTo()) == null) {
                arrivalTimeTo = "";
            }
            String departureTimeFrom = null;
            if (element != null) {
                departureTimeFrom = element.getDepartureTimeFrom();
            }
            if (departureTimeFrom == null) {
                departureTimeFrom = "";
            }
            Long durationBetween = dateUtils.durationBetween(arrivalTimeTo, departureTimeFrom, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            // The result in milliseconds is divided by 60000 to get minutes. For example,
            // 5,400,000 ms gives 90, which formatDuration shows as "1:30 h". A null result leaves
            // the text empty.
            String formatDuration = RailSegmentAdapter.formatDuration(railSegmentAdapter, durationBetween == null ? null : Long.valueOf(durationBetween.longValue() / ((long) 60000)));
            ((TextView) this.binding.timeText).setText(formatDuration);
            ((TextView) this.binding.distanceText).setText(railSegmentAdapter.context.getString(R.string.rail_km_template, String.valueOf(element != null ? Integer.valueOf(element.getTariffDistance() / 1000) : null)));
            // The adapter's last segment is the reference. Only segments whose trip id differs
            // from it show the change block, so the segments of the final trip never do.
            RailConnectionSegment lastSegment = (RailConnectionSegment) CollectionsKt.lastOrNull(railSegmentAdapter.items);
            if ((lastSegment != null ? lastSegment.getTripId() : 0) != (element != null ? element.getTripId() : 0)) {
                ((ConstraintLayout) this.binding.changeLayout).setVisibility(0);
                TextView textView2 = (TextView) this.binding.changeText;
                Context context2 = railSegmentAdapter.context;
                Object[] objArr2 = new Object[2];
                List<ZendaVikDetails> zendaVik3;
                ZendaVikDetails item3;
                // The change block shows where the change happens, which is this segment's last
                // stop, and the minutes allowed for it.
                objArr2[0] = (element != null && (zendaVik3 = element.getZendaVik()) != null && (item3 = CollectionsKt.last(zendaVik3)) != null) ? item3.getStopName() : null;
                objArr2[1] = RailSegmentAdapter.formatDuration(railSegmentAdapter, element != null ? element.getTimeForChangeMin() : null);
                textView2.setText(context2.getString(R.string.rail_conn_details_change_template, objArr2));
            } else {
                ((ConstraintLayout) this.binding.changeLayout).setVisibility(View.GONE);
            }
            TextView textView3 = (TextView) this.binding.stopsText;
            if (element != null) {
                // A null stop list leaves str null, which clears the stops text.
                List<ZendaVikDetails> zendaVik4 = element.getZendaVik();
                if (zendaVik4 != null) {
                    ArrayList<String> arrayList = new ArrayList<>(zendaVik4.size());
                    for (ZendaVikDetails stopName : zendaVik4) {
                        arrayList.add(stopName.getStopName());
                    }
                    // Joins the stop names, one per line
                    Iterator<String> iterator = arrayList.iterator();
                    if (!iterator.hasNext()) {
                        // An empty stop list throws here rather than showing blank text.
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    String joined = iterator.next();
                    while (iterator.hasNext()) {
                        // Builds the joined text one name at a time; for example, stops A, B, C
                        // become "A\nB\nC".
                        joined = joined + "\n" + iterator.next();
                    }
                    str = joined;
                }
            }
            textView3.setText(str);
            ((TextView) this.binding.showDetailsText).setOnClickListener(new ClickActionListener(4, this, railSegmentAdapter));
        }
    }

    /**
     * The Hilt fragment context wrapper serves as the context for string resources.
     */
    public RailSegmentAdapter(ViewComponentManager.FragmentContextWrapper context2) {
        super(1);
        this.context = context2;
    }

    @Override
    public final ItemViewHolder<RailConnectionSegment> createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No footer rows; this returns null.
        return null;
    }

    @Override
    public final ItemViewHolder<RailConnectionSegment> createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder<RailConnectionSegment> createItemViewHolder(RecyclerView parent) {
        View inflateItem = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_rail_connection_details, parent, false);
        // i follows each lookup, so the exception below names the first view not found.
        int i = R.id.item_rail_conn_cl_change;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_cl_change);
        if (constraintLayout != null) {
            i = R.id.item_rail_conn_tv_change;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_change);
            if (textView != null) {
                i = R.id.item_rail_conn_tv_distance;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_distance);
                if (textView2 != null) {
                    i = R.id.item_rail_conn_tv_from_to;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_from_to);
                    if (textView3 != null) {
                        i = R.id.item_rail_conn_tv_show_details;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_show_details);
                        if (textView4 != null) {
                            i = R.id.item_rail_conn_tv_stops;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_stops);
                            if (textView5 != null) {
                                i = R.id.item_rail_conn_tv_time;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_tv_time);
                                if (textView6 != null) {
                                    i = R.id.item_rail_conn_view;
                                    View findChildViewById = ViewBindings.findChildViewById(inflateItem, R.id.item_rail_conn_view);
                                    if (findChildViewById != null) {
                                        // The inflated root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        return new RailSegmentViewHolder(new FragmentPlannerDatePickerBinding((ConstraintLayout) inflateItem, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, findChildViewById, 10));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflateItem.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Formats minutes as "N min", or as "H:MM h" above one hour
    public static final String formatDuration(RailSegmentAdapter railSegmentAdapter, Long l) {
        // Only values strictly above 60 use hours. 60 gives "60 min", 125 gives "2:05 h", and null
        // or a value of 60 or less, such as 45, goes to the branches below.
        if ((l != null ? l.longValue() : 0L) > 60L) {
            long minutes = (l != null ? l.longValue() : 0L) % 60L;
            // Pads single-digit minutes so that 61 reads "1:01 h" and not "1:1 h".
            String minutesText = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
            return new StringBuilder().append(l != null ? Long.valueOf(l.longValue() / 60L) : null).append(':').append(minutesText)
                    .append(" h").toString();
        }
        // A null value becomes an empty string rather than "null min".
        if (l == null) {
            return "";
        }
        return l + " min";
    }
}
