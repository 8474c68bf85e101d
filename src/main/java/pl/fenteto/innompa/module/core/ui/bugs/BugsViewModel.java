/*
 * Collects the dates whose logs go into a bug report and gives the screen a one-shot stream of
 * send results. The constructor starts bugsState as null and wraps a rendezvous channel as
 * bugsFlow. createReport works out the dates synchronously. fetchLogs does its work in a coroutine
 * in the view model's scope, so that work is cancelled when the view model is cleared.
 */
package pl.fenteto.innompa.module.core.ui.bugs;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import java.util.Date;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import app.instance.UserManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;

import pl.fenteto.module.network.repository.RemoteLogRepository;

import app.viewmodel2.BaseViewModel;

import app.bugs.BugsState;
import app.bugs.FetchLogsContinuation;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BugsViewModel extends BaseViewModel {

    public final TimeRepository timeRepository;
    public final UserManager userManager;
    public final RemoteLogRepository remoteLogRepository;

    public final MutableStateFlow<BugsState> bugsState;
    public final Channel<SendState> bugsChannel;
    public final Flow bugsFlow;


    public BugsViewModel(TimeRepository timeRepository, UserManager userManager, RemoteLogRepository remoteLogRepository) {
        super();
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(remoteLogRepository, "remoteLogRepository");
        this.timeRepository = timeRepository;
        this.userManager = userManager;
        this.remoteLogRepository = remoteLogRepository;
        this.bugsState = StateFlowKt.MutableStateFlow(null);
        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until the screen
        // receives it, so no SendState is dropped while nobody collects.
        this.bugsChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each value to only one collector, so a result is consumed once and
        // is not replayed to a later subscriber.
        this.bugsFlow = FlowKt.receiveAsFlow(this.bugsChannel);
    }

    public final java.util.List createReport() {
        this.getLogRepository();
        Date date = this.timeRepository.currentDate();
        this.timeRepository.getClass();
        // Asks LogManager for the dates before the current date, with a count of 3, computed in
        // the Warsaw time zone.
        return LogManager.datesBefore(3, date, TimeRepository.warsawTimeZone());
    }

    /**
     * Lists the log directories of the last days into bugsState, in the view model's scope.
     */
    public final void fetchLogs() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLogsContinuation(this, null));
    }

    /**
     * The outcome of sending a report, delivered through bugsChannel.
     */
    public enum SendState {

        SUCCESS, ERROR
    }
}
