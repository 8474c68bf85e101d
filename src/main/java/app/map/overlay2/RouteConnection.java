package app.map.overlay2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform;

/**
 * The map overlays of one planned connection on the trip details map: the route lines, the
 * markers of its stops (start, changes, end and, when asked, the stops passed on the way) and the
 * box that holds all of them, which the map zooms to.
 */
public final class RouteConnection {
    /** Route lines, drawn first. */
    public final List<Overlay> lineOverlays;
    /** Stop markers, drawn over the lines. */
    public final List<Overlay> markerOverlays;
    /** Smallest box holding every route point and marker. */
    public final BoundingBox boundingBox;
    /** The box the map zooms to when the details sheet moves (the same as boundingBox). */
    public final BoundingBox bounds;
    /** The first route line (null when the route has none), for screens that draw one line. */
    public final Polyline polyline;
    /** The stop markers (the same list as markerOverlays). */
    public final List<Overlay> markers;

    public RouteConnection(List<Overlay> lineOverlays, List<Overlay> markerOverlays, BoundingBox boundingBox) {
        this.lineOverlays = lineOverlays;
        this.markerOverlays = markerOverlays;
        this.boundingBox = boundingBox;
        this.bounds = boundingBox;
        Polyline first = null;
        for (Overlay overlay : lineOverlays) {
            if (overlay instanceof Polyline) {
                first = (Polyline) overlay;
                break;
            }
        }
        this.polyline = first;
        this.markers = markerOverlays;
    }

    /**
     * Collects the lines and markers of a connection segment by segment; the caller adds the lines
     * (polylines), extra markers (markers) and the points of the route (routePoints) directly.
     */
    public static final class RouteLineBuilder {
        public final MapView mapView;
        public final Context context;
        public final ArrayList<GeoPoint> routePoints = new ArrayList<>();
        public final ArrayList<Polyline> polylines = new ArrayList<>();
        public final ArrayList<Marker> markers = new ArrayList<>();
        /** Extra points the box must hold (the same list as routePoints). */
        public final ArrayList<GeoPoint> points = routePoints;
        /** A single route line set by the caller; build() puts it before the other lines. */
        public Polyline polyline;

        public RouteLineBuilder(MapView mapView, Context context) {
            this.mapView = mapView;
            this.context = context;
        }

        /**
         * First segment: the start of the connection gets the start marker. When the connection
         * has a single segment, its end is added by addLastSegment. showStops titles the marker
         * with the stop name.
         */
        public final void addFirstSegment(ConnectionSegment segment, boolean single, boolean showStops) {
            addStop(segment.getPlatformFrom(), segment.getStopNameFrom(), R.drawable.ic_bm_start, showStops);
        }

        /**
         * A segment between the first and the last: its start is a change, marked when the rider
         * changes vehicles there (afterTransfer, no walk before it) or when stops are shown.
         */
        public final void addMiddleSegment(ConnectionSegment segment, boolean showStops, boolean afterTransfer) {
            if (afterTransfer || showStops) {
                addStop(segment.getPlatformFrom(), segment.getStopNameFrom(), R.drawable.ic_circle, showStops);
            }
        }

        /**
         * Last segment: its start is a change unless the connection has a single segment, and its
         * end gets the destination marker.
         */
        public final void addLastSegment(ConnectionSegment segment, boolean single, boolean showStops, boolean afterTransfer) {
            if (!single && (afterTransfer || showStops)) {
                addStop(segment.getPlatformFrom(), segment.getStopNameFrom(), R.drawable.ic_circle, showStops);
            }
            addStop(segment.getPlatformTo(), segment.getStopNameTo(), R.drawable.ic_pin_location, showStops);
        }

        /**
         * addLastSegment with Kotlin-style defaults: mask bit 2 makes single false and bit 8 makes
         * afterTransfer false.
         */
        public static void addLastSegment$default(RouteLineBuilder builder, ConnectionSegment segment, boolean single,
                boolean showStops, boolean afterTransfer, int mask) {
            builder.addLastSegment(segment, (mask & 2) == 0 && single, showStops, (mask & 8) == 0 && afterTransfer);
        }

        /** The overlays and the box around every point collected so far. */
        public final RouteConnection build() {
            ArrayList<GeoPoint> points = new ArrayList<>(routePoints);
            ArrayList<Polyline> lines = new ArrayList<>();
            if (polyline != null) {
                lines.add(polyline);
            }
            lines.addAll(polylines);
            for (Polyline line : lines) {
                points.addAll(line.getActualPoints());
            }
            for (Marker marker : markers) {
                points.add(marker.getPosition());
            }
            BoundingBox box;
            if (points.isEmpty()) {
                // Nothing to show: the box is the map's current view.
                box = mapView.getBoundingBox();
            } else {
                box = BoundingBox.fromGeoPoints(points);
            }
            return new RouteConnection(new ArrayList<Overlay>(lines), new ArrayList<Overlay>(markers), box);
        }

        private void addStop(Platform platform, String stopName, int iconRes, boolean withTitle) {
            if (platform == null) {
                return;
            }
            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(platform.getLatitude(), platform.getLongitude()));
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            if (icon != null) {
                marker.setIcon(icon);
            }
            if (withTitle) {
                marker.setTitle(stopName);
            }
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            markers.add(marker);
        }

        /** A stop drawn on a trip route: where it is, its id and the name shown as its title. */
        public static final class StopMarker {
            private final GeoPoint location;
            private final int stopId;
            private final String stopName;

            public StopMarker(GeoPoint location, int stopId, String stopName) {
                this.location = location;
                this.stopId = stopId;
                this.stopName = stopName;
            }

            public GeoPoint getLocation() {
                return location;
            }

            public int getStopId() {
                return stopId;
            }

            public String getStopName() {
                return stopName;
            }
        }
    }
}
