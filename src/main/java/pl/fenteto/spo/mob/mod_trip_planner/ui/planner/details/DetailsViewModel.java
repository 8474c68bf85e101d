package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details;

import androidx.lifecycle.MutableLiveData;

import checks.ArgumentChecks;

import app.dates.DateUtils2;

import enums.IntHasher;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.location.LocationFinder;

import menu.MenuNavigator;

import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;

import app.tripplanner.details.ConnectionStepNames;

import app.viewmodel2.BaseViewModel;

/**
 * Holds the connection items shown on the trip details screen, plus a location point taken once at
 * construction.
 */
public final class DetailsViewModel extends BaseViewModel {
    public final TSPRepository tspRepository;
    public final MenuNavigator menuNavigator;
    public final DateUtils2 settings;
    public final MutableLiveData<List<ConnectionItem>> connectionItems;
    public final MutableLiveData connectionItemsLiveData;
    public final GeoPoint locationFilter;
    /** The point the details map starts centred on (the same as locationFilter). */
    public final GeoPoint mapCenter;
    /** The connection items as the details screen observes them (the same as connectionItems). */
    public final MutableLiveData detailsRoutes;
    /** The carrier flavour of this build, as the menu navigator allows it ("inno", "skup"). */
    public final BuildVariant buildVariant = new BuildVariant();

    public DetailsViewModel(MenuNavigator menuNavigator, TSPRepository tspRepository, LocationFinder locationFinder, DateUtils2 dateUtils2) {
        super();
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        Intrinsics.checkNotNullParameter(locationFinder, "locationManager");
        this.menuNavigator = menuNavigator;
        this.tspRepository = tspRepository;
        this.settings = dateUtils2;
        // connectionItems and connectionItemsLiveData share this one instance, so a value set
        // through either is seen by observers of both.
        MutableLiveData<List<ConnectionItem>> mutableLiveData = new MutableLiveData<>();
        this.connectionItems = mutableLiveData;
        this.connectionItemsLiveData = mutableLiveData;
        // Built once from the finder's fallback coordinates. Later changes in the finder do not
        // update this point.
        this.locationFilter = new GeoPoint(locationFinder.fallbackLatitude, locationFinder.fallbackLongitude);
        this.mapCenter = this.locationFilter;
        this.detailsRoutes = mutableLiveData;
    }

    /**
     * type and segment are required. The other three fields may be null and count in equals and
     * hashCode.
     */
    public static final class ConnectionItem {
        public final int type;
        public final ConnectionSegment segment;
        public final List<TripStop> tripStops;
        public final String directionStopName;
        public final Integer waitingTime;

        // The mask bits mark which of the optional arguments fall back to null.
        public ConnectionItem(int type, ConnectionSegment segment, ArrayList tripStops, String directionStopName, Integer waitingTime, int mask) {
            ArgumentChecks.checkNotNull(type, "type");
            Intrinsics.checkNotNullParameter(segment, "segment");
            // Bit 4 clears tripStops, 8 clears directionStopName and 16 clears waitingTime. For
            // example, mask 12 nulls the first two and keeps waitingTime. Other bits have no
            // effect.
            tripStops = (mask & 4) != 0 ? null : tripStops;
            directionStopName = (mask & 8) != 0 ? null : directionStopName;
            waitingTime = (mask & 16) != 0 ? null : waitingTime;
            this.type = type;
            this.segment = segment;
            this.tripStops = tripStops;
            this.directionStopName = directionStopName;
            this.waitingTime = waitingTime;
        }

        /** A row of the given type for the segment, with no stops, direction or waiting time. */
        public ConnectionItem(int type, ConnectionSegment segment) {
            this(type, segment, null, null, null, 28);
        }

        /** A ride row with the stops passed on the way. */
        public ConnectionItem(int type, ConnectionSegment segment, List<TripStop> tripStops) {
            this(type, segment, tripStops, null);
        }

        /** A ride row with the stops passed on the way and the name of its direction. */
        public ConnectionItem(int type, ConnectionSegment segment, List<TripStop> tripStops, String directionStopName) {
            this(type, segment, tripStops != null ? new ArrayList(tripStops) : null, directionStopName, null, 16);
        }

        public ConnectionItem() {
            // This always throws NullPointerException, so instances come only from the masked
            // constructor.
            throw null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionItem)) {
                return false;
            }
            ConnectionItem connectionItem = (ConnectionItem) other;
            return this.type == connectionItem.type && Intrinsics.areEqual(this.segment, connectionItem.segment) && Intrinsics.areEqual(this.tripStops, connectionItem.tripStops) && Intrinsics.areEqual(this.directionStopName, connectionItem.directionStopName) && Intrinsics.areEqual(this.waitingTime, connectionItem.waitingTime);
        }

        @Override
        public final int hashCode() {
            // Null optional fields add 0, which keeps the hash consistent with equals when fields
            // are null.
            return (((((((IntHasher.hash(this.type) * 31) + this.segment.hashCode()) * 31) + (this.tripStops == null ? 0 : this.tripStops.hashCode())) * 31) + (this.directionStopName == null ? 0 : this.directionStopName.hashCode())) * 31) + (this.waitingTime != null ? this.waitingTime.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // type is printed as its step name, not as the raw int.
            return "ConnectionItemAdapter(type=" + ConnectionStepNames.stepName(this.type) + ", segment=" + this.segment + ", tripStops=" + this.tripStops + ", directionStopName=" + this.directionStopName + ", waitingTime=" + this.waitingTime + ')';
        }
    }

    /** Answers which carrier flavour the build runs as. */
    /** The log tag of this view model (its class name). */
    public final String getTag() {
        return className;
    }

    /** The date helper the connection rows parse their times with. */
    public final DateUtils2 getDateUtils() {
        return settings;
    }

    public final class BuildVariant {
        /** True when this build allows carrier (e.g. "inno"). */
        public boolean matches(String carrier) {
            return menuNavigator.isCarrierAllowed(carrier);
        }
    }
}
