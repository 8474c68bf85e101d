/*
 * Holds four LiveData lists of planned departures for the timetable sheet, all created empty,
 * together with the repository and a date formatter.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;

import app.viewmodel2.BaseViewModel;

public final class TimeTableViewModel extends BaseViewModel {
    public final TSPRepository tspRepository;
    public final MutableLiveData<List<PlannedDeparture>> departures;
    public final MutableLiveData<List<PlannedDeparture>> selectedDepartures;
    public final MutableLiveData<List<PlannedDeparture>> filteredDepartures;
    public final MutableLiveData<List<PlannedDeparture>> departuresByDay;
    public final SimpleDateFormat dateTimeFormat;

    public TimeTableViewModel(TSPRepository tspRepository) {
        super();
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        this.tspRepository = tspRepository;
        new MutableLiveData<>();
        this.departures = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.selectedDepartures = new MutableLiveData<>();
        this.filteredDepartures = new MutableLiveData<>();
        this.departuresByDay = new MutableLiveData<>();
        // The pattern writes the date followed by a literal T00:00:00, so any time of day formats
        // as midnight of its day in the default time zone; e.g. a Date at 14:35 gives the same
        // string as one at 09:00 that day.
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.getDefault());
    }
}
