/*
 * Base for view models without an Application that route events, errors, debug messages and screen
 * names to a shared LogManager and expose network availability as a StateFlow. Both the log
 * manager and the availability provider are public fields set from outside. Using either before it
 * is set throws UninitializedPropertyAccessException.
 */
package app.viewmodel2;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.logarchive.LogManager;

import availability.Availability;

import availability.AvailabilityProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BaseViewModel extends ViewModel {
    public LogManager logRepository;
    public AvailabilityProvider networkObserver;
    public final String className = getClass().getSimpleName();

    public final LogManager getLogRepository() {
        LogManager logRepository = this.logRepository;
        if (logRepository != null) {
            return logRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logRepository");
        throw null;
    }

    /**
     * Unlike the other logging helpers, this passes event and params on without a null check.
     */
    public final void logEvent(String event, Bundle params) {
        getLogRepository().logEvent(event, params);
    }

    public final void logError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        getLogRepository().error(error, null);
    }

    public final void logInfo(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Info messages go out at debug level with no throwable.
        getLogRepository().debug(info, null);
    }

    public final void logScreen(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screen");
        getLogRepository().recordScreen(screenName);
    }

    public final StateFlow<Availability> observeNetworkState() {
        AvailabilityProvider networkObserver = this.networkObserver;
        if (networkObserver != null) {
            // Every call starts a fresh eager collection in viewModelScope, reporting LOST until
            // the provider first emits.
            return FlowKt.stateIn(networkObserver.getAvailability(),
                    ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Availability.LOST);
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkObserver");
        throw null;
    }
}
