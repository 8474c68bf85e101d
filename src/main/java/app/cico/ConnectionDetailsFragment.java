/*
 * Shows the header of a connection's details: origin, destination, departure time and duration,
 * taken from the first and last segments of the Connection given to the constructor.
 * bindContentView2 inflates the layout and builds the binding, and initObservers then fills the
 * views; this order is required, because initObservers throws when the binding is unset. A
 * fragment without a connection removes itself instead. Views are looked up through viewCache,
 * which lives for one view hierarchy and is emptied in onDestroyView.
 */
package app.cico;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import ui.binding2.FragmentConnectionDetailsHeaderBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import app.documents.ui.ClickDispatcher;

import app.dates.DateUtils2;

public final class ConnectionDetailsFragment extends BaseHiltFragment {
    public static final int defaultFlags = 0;
    public final Connection connection;
    public final String duration;
    public final String lastStop;
    public FragmentConnectionDetailsHeaderBinding binding;
    /**
     * Maps a view id to the view found for it; only views that were found are stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * lastStop must not be null; connection and duration may be null, and a null connection makes
     * the fragment remove itself.
     */
    public ConnectionDetailsFragment(Connection connection, String duration, String lastStop) {
        Intrinsics.checkNotNullParameter(lastStop, "lastStop");
        this.connection = connection;
        this.duration = duration;
        this.lastStop = lastStop;
    }

    /**
     * Used by the fragment manager when it re-creates the details screen. That copy has no
     * connection and takes itself out in initObservers; the details screen puts a new header in.
     */
    public ConnectionDetailsFragment() {
        this(null, null, "");
    }

    @Override
    public final View bindContentView2() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_connection_details_header, null, false);
        // i always holds the id being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.bts_cl_nav;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bts_cl_nav);
        if (constraintLayout != null) {
            i = R.id.bts_iv_bell_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bts_iv_bell_button);
            if (imageView != null) {
                i = R.id.bts_iv_destination;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bts_iv_destination);
                if (imageView2 != null) {
                    i = R.id.bts_iv_origin;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bts_iv_origin);
                    if (imageView3 != null) {
                        i = R.id.bts_iv_time;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bts_iv_time);
                        if (imageView4 != null) {
                            i = R.id.bts_tv_destination;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_destination);
                            if (textView != null) {
                                i = R.id.bts_tv_duration;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_duration);
                                if (textView2 != null) {
                                    i = R.id.bts_tv_event_time;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_event_time);
                                    if (textView3 != null) {
                                        i = R.id.bts_tv_nav_back;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_nav_back);
                                        if (imageView5 != null) {
                                            i = R.id.bts_tv_nav_header;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_nav_header);
                                            if (textView4 != null) {
                                                i = R.id.bts_tv_origin;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bts_tv_origin);
                                                if (textView5 != null) {
                                                    i = R.id.constraintLayout5;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout5);
                                                    if (constraintLayout2 != null) {
                                                        this.binding = new FragmentConnectionDetailsHeaderBinding((ConstraintLayout) inflate, constraintLayout, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, imageView5, textView4, textView5, constraintLayout2);
                                                        ConstraintLayout root = this.binding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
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
        // Reached only when one of the findChildViewById lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        if (this.connection == null) {
            // commitAllowingStateLoss lets the removal go through even when the fragment manager's
            // state is already saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        FragmentConnectionDetailsHeaderBinding connectionDetailsBinding = this.binding;
        if (connectionDetailsBinding != null) {
            ((ImageView) connectionDetailsBinding.btsTvNavBack).setOnClickListener(new ClickDispatcher(22, this));
            ConnectionSegment firstSegment = CollectionsKt.firstOrNull(this.connection.getConnectionSegments());
            String str = null;
            // firstOrNull yields null for an empty segment list, so each text set below may be
            // null.
            String stopNameFrom = firstSegment != null ? firstSegment.getStopNameFrom() : null;
            TextView textView = (TextView) findViewCachedById(R.id.bts_tv_origin);
            if (stopNameFrom != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Uppercased with the default locale, and only for the comparison below.
                stopNameFrom = stopNameFrom.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(stopNameFrom, "this as java.lang.String).toUpperCase(locale)");
            } else {
                stopNameFrom = null;
            }
            // Example: a first stop named "Origin" becomes "ORIGIN" and shows the
            // planner_chosen_position string; any other name, such as "Central", is shown as it
            // came, not uppercased.
            if (Intrinsics.areEqual(stopNameFrom, "ORIGIN")) {
                stopNameFrom = getString(R.string.planner_chosen_position);
            } else {
                ConnectionSegment originSegment = CollectionsKt.firstOrNull(this.connection.getConnectionSegments());
                stopNameFrom = originSegment != null ? originSegment.getStopNameFrom() : null;
            }
            textView.setText(stopNameFrom);
            TextView textView2 = (TextView) findViewCachedById(R.id.bts_tv_destination);
            ConnectionSegment lastSegment = CollectionsKt.lastOrNull(this.connection.getConnectionSegments());
            String stopNameTo;
            // When the last segment's stopNameTo equals the cico_destination string, the lastStop
            // given to the constructor is shown instead; otherwise stopNameTo itself is shown.
            if (Intrinsics.areEqual(lastSegment != null ? lastSegment.getStopNameTo() : null, getString(R.string.cico_destination))) {
                stopNameTo = this.lastStop;
            } else {
                ConnectionSegment destinationSegment = CollectionsKt.lastOrNull(this.connection.getConnectionSegments());
                stopNameTo = destinationSegment != null ? destinationSegment.getStopNameTo() : null;
            }
            textView2.setText(stopNameTo);
            ConnectionSegment departureSegment = CollectionsKt.firstOrNull(this.connection.getConnectionSegments());
            if (departureSegment != null) {
                str = departureSegment.getDepartureTimeFrom();
            }
            TextView textView3 = (TextView) findViewCachedById(R.id.bts_tv_event_time);
            String departureTime;
            if (str != null) {
                // The pattern expects a date-time with a zone offset after the seconds.
                Date date = DateUtils2.parseDate(new DateUtils2(), str, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", 4);
                // A parsed time is formatted as HH:mm in the device's default time zone and
                // locale, for example 14:05; if parsing gives null, the raw string goes into the
                // text instead.
                departureTime = date != null ? getString(R.string.segment_departure_time, new SimpleDateFormat("HH:mm").format(date)) : getString(R.string.segment_departure_time, str);
            } else {
                // With no segments, null is passed as the format argument.
                departureTime = getString(R.string.segment_departure_time, str);
            }
            textView3.setText(departureTime);
            ((TextView) findViewCachedById(R.id.bts_tv_duration)).setText(this.duration);
            return;
        }
        // Reached when bindContentView2 has not set the binding; this call throws, so the throw
        // null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the cached view, or else asks the current root view and caches a hit. It returns
     * null when there is no root view or no view with that id, and the callers here use the result
     * directly, so every id they pass must exist in the header layout.
     */
    public final View findViewCachedById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy; a new view would
        // otherwise be handed the old ones.
        this.viewCache.clear();
    }
}
