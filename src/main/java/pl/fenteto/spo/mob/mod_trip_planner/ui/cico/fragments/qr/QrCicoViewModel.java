/*
 * Holds the state of the QR check-in screen: injected dependencies, camera handles, a
 * single-thread executor and a checkResult LiveData of QrCheckResult values. The executor is
 * created with each instance and shut down in onCleared, so it lives exactly as long as the view
 * model.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr;

import android.os.Vibrator;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.events.MainViewModelHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logarchive.CountDownManager;

import pl.fenteto.module.network.repository.MMMRepository;

import app.cico.qr.VehicleChecker;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.cico.qr.BarcodeAnalyzer;

import app.feature.FeatureFlags;

import app.viewmodel2.BaseViewModel;

// MVVM: ViewModel — holds checkResult LiveData
public final class QrCicoViewModel extends BaseViewModel {

    /**
     * The same outcomes as CodeViewModel.CodeCheckResult, without APP_BLOCKED and APP_LOCKED.
     */
    public enum QrCheckResult {
        CHECK_OK,
        CHECK_FAIL,
        CHECK_FAIL_OFFLINE_MODE,
        CHECK_FAIL_OFFLINE_MODE_VEHICLE_POS,
        ACTIVE_CONTROL,
        VEHICLE_REST,
        CODE_404,
        VEHICLE_ON_LAST_STOP,
        VEHICLE_ON_TECHNICAL_STOP,
    }

    /**
     * preferenceStore and vehicleCache are stored without a null check.
     */
    public final CountDownManager countDownRepository;
    public final MainViewModelHelper preferenceStore;
    public final MMMRepository mmmRepository;
    public final BarcodeAnalyzer vehicleCache;
    public final VehicleChecker vehicleIdentification;
    public final FeatureFlags featureManager;

    /**
     * cameraControl, vibrator and cameraInfo stay null until something assigns them.
     */
    public CameraControl cameraControl;
    public Vibrator vibrator;
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
    public final MutableLiveData<ConsumableValue<ActionMessage<QrCheckResult>>> checkResult = new MutableLiveData<>();

    public CameraInfo cameraInfo;

    public QrCicoViewModel(
        CountDownManager countDownRepository,
        MainViewModelHelper preferenceStore,
        MMMRepository mmmRepository,
        BarcodeAnalyzer vehicleCache,
        VehicleChecker vehicleIdentification,
        FeatureFlags featureManager
    ) {
        Intrinsics.checkNotNullParameter(countDownRepository, "countDownRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(vehicleIdentification, "vehicleIdentification");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        this.countDownRepository = countDownRepository;
        this.preferenceStore = preferenceStore;
        this.mmmRepository = mmmRepository;
        this.vehicleCache = vehicleCache;
        this.vehicleIdentification = vehicleIdentification;
        this.featureManager = featureManager;
    }

    @Override
    protected void onCleared() {
        // The superclass cleanup runs before the executor is shut down.
        super.onCleared();
        // shutdown lets tasks already submitted finish but rejects new ones, so any submit after
        // onCleared throws RejectedExecutionException.
        cameraExecutor.shutdown();
    }
}
