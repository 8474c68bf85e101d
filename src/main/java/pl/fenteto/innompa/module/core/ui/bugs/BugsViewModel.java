package pl.fenteto.innompa.module.core.ui.bugs;

import kotlin.jvm.internal.Intrinsics;

import app.events.w0_2;

import java.util.Date;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import app.instance.UserManager;

import nd.MutableStateFlow;
import nd.c1_2;
import nd.y0_2;

import pl.fenteto.module.network.repository.RemoteLogRepository;

import app.viewmodel2.BaseViewModel;

/**
 * Builds bug reports from log dates and exposes report state through a state flow and a
 * channel-backed flow.
 */
public final class BugsViewModel extends BaseViewModel {

    public final TimeRepository timeRepository;
    public final UserManager userManager;
    public final RemoteLogRepository remoteLogRepository;

    public final MutableStateFlow bugsState;
    public final c1_2 bugsChannel;
    public final y0_2 bugsFlow;


    public BugsViewModel(TimeRepository timeRepository, UserManager userManager, RemoteLogRepository remoteLogRepository) {
        super();
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(remoteLogRepository, "remoteLogRepository");
        this.timeRepository = timeRepository;
        this.userManager = userManager;
        this.remoteLogRepository = remoteLogRepository;
        // Starts as null, so collectors see an empty state until something is posted.
        this.bugsState = w0_2.b(null);
        this.bugsChannel = bo.a_2.c(0, null, 7);
        this.bugsFlow = w0_2.d(this.bugsChannel);
    }

    public final rc.a_2 createReport() {
        this.getLogRepository();
        Date date = this.timeRepository.currentDate();
        this.timeRepository.getClass();
        // The date is taken from timeRepository, and the zone is always the one from
        // warsawTimeZone(), not the device default. Changing either shifts which dates fall into
        // the report.
        return LogManager.datesBefore(3, date, TimeRepository.warsawTimeZone());
    }

    /**
     * The two outcomes of sending a report.
     */
    public enum SendStatus {

        SENT_OK, SENT_ERROR
    }
}
