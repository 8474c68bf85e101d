/*
 * Base for application-aware view models that share logging and network-state access through two
 * public fields assigned from outside after construction. Reading either field through its
 * accessor before it is assigned throws Kotlin's UninitializedPropertyAccessException.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.logarchive.LogManager;

import availability.Availability;

import availability.AvailabilityProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BaseAndroidViewModel extends AndroidViewModel {
    public LogManager logRepository;
    public AvailabilityProvider networkObserver;
    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    public final String className = getClass().getSimpleName();

    public final LogManager getLogRepository() {
        LogManager logRepository = this.logRepository;
        if (logRepository != null) {
            return logRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logRepository");
        throw null;
    }

    public final void logError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        getLogRepository().error(error, null);
    }

    public final void logScreen(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screen");
        getLogRepository().recordScreen(screenName);
    }

    public final StateFlow<Availability> observeNetworkState() {
        AvailabilityProvider networkObserver = this.networkObserver;
        if (networkObserver != null) {
            // Each call builds a new StateFlow that starts collecting the availability flow at
            // once in viewModelScope. It keeps collecting until that scope ends when the view
            // model is cleared, and its value is LOST until the source first emits.
            return FlowKt.stateIn(networkObserver.getAvailability(),
                    ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Availability.LOST);
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkObserver");
        throw null;
    }

    public BaseAndroidViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
