package app.location;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model2.ConsumableValue;
import event.Event;

/**
 * Holds the auth screen's events, each wrapped in ConsumableValue, plus a loading flag and an
 * authorization event.
 */
public final class AuthViewModel {
    public final MutableLiveData<ConsumableValue<Object>> navigateEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> successEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> closeEvent = new MutableLiveData<>();
    /**
     * Client data imported from the old system, posted by the migration screen. It has its own
     * event, apart from successEvent, which carries the end of a login: a login before
     * personalising is not taken for imported data.
     */
    public final MutableLiveData<ConsumableValue<Object>> clientInfoEvent = new MutableLiveData<>();

    /**
     * The app-wide bus: screens post events here (a TripEvent when a trip changes) and the main
     * screen acts on them. A posted Event stays as the value until a screen marks it handled or
     * replaces it, so a screen that starts later still sees the one left pending.
     */
    public final MutableLiveData<Event<Object>> events = new MutableLiveData<>();
    /** The event left pending on the bus: the same LiveData as events, under the name stop code uses. */
    public final MutableLiveData<Event<Object>> pendingEvent = events;
    /** Posted when the user's tickets changed (bought, returned), so the main screen reloads them. */
    public final MutableLiveData<ConsumableValue<Boolean>> ticketUpdates = new MutableLiveData<>();
    /** Posted when the wallet balance changed (e.g. after a refund). */
    public final MutableLiveData<ConsumableValue<Boolean>> balanceChanged = new MutableLiveData<>();
    /** Posted by the trip screens with a yes/no result for the screen that opened them. */
    public final MutableLiveData<ConsumableValue<Boolean>> boolResults = new MutableLiveData<>();
    /** Posted by the stop-info sheet when it closes. */
    public final MutableLiveData<ConsumableValue<Object>> tertiaryResults = new MutableLiveData<>();
    /** Run by the screens that reset the purchase flow; null while no screen listens. */
    public Function0<Unit> onReset;

    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ConsumableValue<Boolean>> authorizedEvent;

    /**
     * Defaults to a no-op, so invoking it before anything is assigned does nothing instead of
     * throwing.
     */
    public Function0<Unit> retryAction;

    public static final class NoOpRetryAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpRetryAction INSTANCE = new NoOpRetryAction();

        public NoOpRetryAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public AuthViewModel(Context context) {
        // loading and authorizedEvent start with no value, so observers get nothing until one is
        // set.
        this.loading = new MutableLiveData<>();
        this.authorizedEvent = new MutableLiveData<>();
        this.retryAction = NoOpRetryAction.INSTANCE;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }
}
