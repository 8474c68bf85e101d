package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner;

import kotlin.jvm.internal.Intrinsics;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseViewModel;

public final class PlannerDatePickerViewModel extends BaseViewModel {
    public final TimeRepository timeRepository;
    public boolean timeEnabled;
    public boolean dateEnabled;
    /** True while the departure tab ("now" or "depart at") is chosen, false for "arrive by". */
    public boolean isDeparture = true;
    /** True while the "now" tab is chosen: the trip leaves at the current time. */
    public boolean isNow = true;
    /** The time the "now" tab puts back into the pickers: the current time when the sheet opened. */
    public java.time.ZonedDateTime dateTime;

    public PlannerDatePickerViewModel(TimeRepository timeRepository) {
        super();
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.timeRepository = timeRepository;
        // Both the time and the date parts start enabled.
        this.timeEnabled = true;
        this.dateEnabled = true;
        this.dateTime = timeRepository.currentOffsetDateTime().toZonedDateTime();
    }
}
