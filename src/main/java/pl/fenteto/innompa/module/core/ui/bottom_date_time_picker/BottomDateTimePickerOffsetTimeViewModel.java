/*
 * Reads the current offset date-time from the time repository once, when the view model is built,
 * so the picker's starting moment stays fixed for the view model's life. A null repository is
 * rejected before the read.
 */
package pl.fenteto.innompa.module.core.ui.bottom_date_time_picker;

import kotlin.jvm.internal.Intrinsics;

import java.time.OffsetDateTime;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseViewModel;

public final class BottomDateTimePickerOffsetTimeViewModel extends BaseViewModel {

    public final TimeRepository timeRepository;
    public final OffsetDateTime offsetTime;


    public BottomDateTimePickerOffsetTimeViewModel(TimeRepository timeRepository) {
        super();
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.timeRepository = timeRepository;
        this.offsetTime = timeRepository.nowOffsetDateTime();
    }

}
