package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner;

import kotlin.jvm.internal.Intrinsics;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseViewModel;

public final class PlannerDatePickerViewModel extends BaseViewModel {
    public final TimeRepository timeRepository;
    public boolean timeEnabled;
    public boolean dateEnabled;

    public PlannerDatePickerViewModel(TimeRepository timeRepository) {
        super();
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.timeRepository = timeRepository;
        // Both the time and the date parts start enabled.
        this.timeEnabled = true;
        this.dateEnabled = true;
    }
}
