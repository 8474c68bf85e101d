/*
 * State holder for the departures sheet, made of three LiveData streams: planned departures, a
 * DepartureInfo pairing a trip's stops with its route model, and route stops as
 * ExtendedPlannedDeparture entries. It also keeps the repository it was built with. Each stream
 * starts without a value, so observers get nothing until one is set.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.sheet;

import androidx.lifecycle.MutableLiveData;

import departure.ExtendedPlannedDeparture;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.FeatureCollectionModelRoute;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;

import app.viewmodel2.BaseViewModel;

public final class DeparturesViewModel extends BaseViewModel {
    public final TSPRepository tspRepository;
    public final MutableLiveData<List<PlannedDeparture>> plannedDepartures;
    public final MutableLiveData<DepartureInfo> departureInfo;
    /**
     * Route stops kept apart from plannedDepartures, in the extended departure type.
     */
    public final MutableLiveData<List<ExtendedPlannedDeparture>> routeStops;

    public DeparturesViewModel(TSPRepository tspRepository) {
        super();
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        this.tspRepository = tspRepository;
        this.plannedDepartures = new MutableLiveData<>();
        this.departureInfo = new MutableLiveData<>();
        this.routeStops = new MutableLiveData<>();
    }

    /**
     * Value pair with final fields, either of which may be null.
     */
    public static final class DepartureInfo {
        public final List<TripStop> tripStops;
        public final FeatureCollectionModelRoute routeModel;

        public DepartureInfo(List<TripStop> tripStops, FeatureCollectionModelRoute routeModel) {
            this.tripStops = tripStops;
            this.routeModel = routeModel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DepartureInfo)) {
                return false;
            }
            DepartureInfo departureInfo = (DepartureInfo) other;
            // The comparison is null-safe: two nulls count as equal.
            return Intrinsics.areEqual(this.tripStops, departureInfo.tripStops) && Intrinsics.areEqual(this.routeModel, departureInfo.routeModel);
        }

        @Override
        public final int hashCode() {
            // Null fields count as 0; e.g. with both null the hash is 0*31+0 = 0, and with only
            // routeModel null it is tripStops.hashCode()*31.
            return ((this.tripStops == null ? 0 : this.tripStops.hashCode()) * 31) + (this.routeModel != null ? this.routeModel.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "DepartureInfo(tripStops=" + this.tripStops + ", routeModel=" + this.routeModel + ')';
        }
    }
}
