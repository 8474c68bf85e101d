package app.location;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model2.ConsumableValue;

/**
 * Holds the auth screen's events, each wrapped in ConsumableValue, plus a loading flag and an
 * authorization event.
 */
public final class AuthViewModel {
    public final MutableLiveData<ConsumableValue<Object>> navigateEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> successEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Object>> closeEvent = new MutableLiveData<>();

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
