/*
 * Turns the outcome of a vehicle code check into one of this screen's CodeCheckResult states and
 * publishes it on checkResult, wrapped in a ConsumableValue around an ActionMessage of state and
 * payload. The constructor only null-checks and stores its five dependencies. onCodeIdentified is
 * the only method that writes checkResult, so every state the screen observes passes through its
 * switch.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import androidx.lifecycle.MutableLiveData;

import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

import app.cico.qr.VehicleChecker;

// MVVM: ViewModel — holds checkResult LiveData
public final class CodeViewModel extends BaseViewModel {

    /**
     * The states the screen reacts to; onCodeIdentified picks exactly one of them for each check
     * outcome it receives.
     */
    public enum CodeCheckResult {
        CHECK_OK,
        CHECK_FAIL,
        CHECK_FAIL_OFFLINE_MODE,
        CHECK_FAIL_OFFLINE_MODE_VEHICLE_POS,
        ACTIVE_CONTROL,
        APP_BLOCKED,
        APP_LOCKED,
        VEHICLE_REST,
        CODE_404,
        VEHICLE_ON_LAST_STOP,
        VEHICLE_ON_TECHNICAL_STOP,
    }

    public final VehicleChecker vehicleIdentification;
    public final FeatureFlags featureManager;
    public final UserDataRepository userDataRepository;
    public final MMMRepository mmmRepository;
    public final UserManager userManager;

    /**
     * Written with postValue, so a value reaches observers later on the main thread, and if
     * several are posted before delivery only the last one is seen.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<CodeCheckResult>>> checkResult = new MutableLiveData<>();

    public CodeViewModel(
        VehicleChecker vehicleIdentification,
        FeatureFlags featureManager,
        UserDataRepository userDataRepository,
        MMMRepository mmmRepository,
        UserManager userManager
    ) {
        // Every argument is passed to Intrinsics.checkNotNullParameter with its own parameter name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(vehicleIdentification, "vehicleIdentification");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.vehicleIdentification = vehicleIdentification;
        this.featureManager = featureManager;
        this.userDataRepository = userDataRepository;
        this.mmmRepository = mmmRepository;
        this.userManager = userManager;
    }

    /**
     * Receives the outcome of the vehicle code check and posts it, once, to checkResult. The data
     * of the check (trip data, offline data or the code) goes along with every result except
     * ACTIVE_CONTROL, CODE_404 and the last or technical stop, which carry none.
     */
    public final void onCodeIdentified(VehicleChecker.CheckResult result, Object data) {
        // Every branch, including default, assigns state, so it is always set before the postValue
        // below.
        CodeCheckResult state;
        // Starts as the caller's data; only the branches whose result must carry nothing reset it
        // to null.
        Object payload = data;
        // A null result makes this enum switch throw NullPointerException before anything is
        // posted.
        switch (result) {
            case WRONG_CODE:
                state = CodeCheckResult.CHECK_FAIL;
                break;
            case ERROR_4XX_5XX:
                state = CodeCheckResult.CHECK_FAIL_OFFLINE_MODE;
                break;
            case SUCCESS:
                state = CodeCheckResult.CHECK_OK;
                break;
            case ERROR_VEHICLE_POSITION:
                state = CodeCheckResult.CHECK_FAIL_OFFLINE_MODE_VEHICLE_POS;
                break;
            case ACTIVE_CONTROL:
                state = CodeCheckResult.ACTIVE_CONTROL;
                payload = null;
                break;
            case VEHICLE_REST:
                state = CodeCheckResult.VEHICLE_REST;
                break;
            case CODE_404:
                state = CodeCheckResult.CODE_404;
                payload = null;
                break;
            case VEHICLE_ON_LAST_STOP:
                state = CodeCheckResult.VEHICLE_ON_LAST_STOP;
                payload = null;
                break;
            // Catches every CheckResult value not matched above, so any unlisted outcome is also
            // reported as VEHICLE_ON_TECHNICAL_STOP with a null payload.
            default:
                state = CodeCheckResult.VEHICLE_ON_TECHNICAL_STOP;
                payload = null;
                break;
        }
        // Because postValue is used rather than setValue, this method may be called from a
        // background thread, which is where a check callback may arrive.
        checkResult.postValue(new ConsumableValue<>(new ActionMessage<>(state, payload)));
    }
}
