/*
 * Runs the QR check-in screen, with the camera state of the view model's BarcodeAnalyzer
 * (vehicleCache) and one countdown timer shared between view, analyzer thread and check. When the
 * view is created, the analyzer's result callback is installed, checkResult is observed and camera
 * set-up is launched in the view's lifecycle scope. A scanned code arrives on the analyzer's
 * thread, sets the analyzer's closed flag, pauses the timer and starts the check in the view
 * model's scope. Its result either cancels the timers and opens the trip screen, or shows a sheet
 * and, for the warning cases, resumes the timer and scanning.
 */
package app.cico.qr;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.events.MainViewModelHelper;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.support.LiveDataUtilsKt;
import app.transactions2.OfflineVehiclepositionData;
import app.transactions2.TripData;
import app.trip.navigation.TripNavigation;
import app.trip.ui.TripActivityArgs;
import app.ui.base.MainActivity2;
import kotlin.Unit;
import menu.MenuNavigator;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel;
import ui.binding2.FragmentQrCicoBinding;

/**
 * Check-in by the QR code of a vehicle: the camera preview is analysed by the view model's
 * BarcodeAnalyzer; the first code read is checked by VehicleChecker and the outcome opens the trip
 * screen or a sheet. Without camera permission the permission prompt is shown instead of the
 * scanner. The "cico_other_tickets_mode" argument is passed on to code entry and the trip screen.
 */
public final class QrCicoFragment extends HiltBaseFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * One key is shared by startTimer, pause and resume, so all three act on the same timer.
     */
    private static final String QR_TIMEOUT_KEY = "count_down_qrcode_timeout";
    /**
     * 2 minutes, 120000 ms; with the 1000 ms tick in startQRCodeTimeout that is 120 ticks.
     */
    private static final long QR_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2L);

    /** Injected. */
    public MenuNavigator uiHelper;
    public FragmentQrCicoBinding binding;
    public ImageAnalysis imageAnalysis;
    /**
     * Null until startCamera runs; onDestroyView reads it to unbind the camera.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    /** Opens code entry; the scanner goes on when the user comes back. */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> resumeScanning());

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // The answer can arrive after the view is gone, so the binding is checked; a
                // denial leaves the permission prompt on screen.
                if (granted && binding != null) {
                    binding.permissionLayout.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.scannerHint.setVisibility(View.VISIBLE);
                    startCamera();
                }
            });

    private QrCicoViewModel viewModel;

    public final QrCicoViewModel getViewModel() {
        if (viewModel == null) {
            // ViewModelProvider(this) scopes the model to the fragment, so the analyzer and its
            // timer outlive a recreated view.
            viewModel = new ViewModelProvider(this).get(QrCicoViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View createContentView() {
        binding = FragmentQrCicoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BarcodeAnalyzer analyzer = getViewModel().vehicleCache;
        // onDestroyView set closed to true, so a new view must open the analyzer again before
        // frames are read.
        analyzer.closed = false;
        analyzer.resultCallback = (code, source) -> {
            onCodeScanned(code);
            return Unit.INSTANCE;
        };
        // Bound to the view's lifecycle, so results are not handled while no view exists.
        LiveDataUtilsKt.observeEvent(getViewModel().checkResult, getViewLifecycleOwner(), event -> {
            onCheckResult((ConsumableValue<ActionMessage<QrCicoViewModel.QrCheckResult>>) event);
            return Unit.INSTANCE;
        });
        QrCicoLaunchesKt.launchCameraInit(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frames that still arrive are closed unread, and the camera is let go.
        getViewModel().vehicleCache.closed = true;
        // get() on a future that is not done would block the main thread; an unfinished future is
        // left alone.
        if (cameraProviderFuture != null && cameraProviderFuture.isDone()) {
            try {
                cameraProviderFuture.get().unbindAll();
            } catch (ExecutionException | InterruptedException e) {
                // No provider, nothing bound.
            }
        }
        // Cleared last; startCamera's listener and the permission callback check for null before
        // touching views.
        binding = null;
    }

    /** Binds preview and analysis to the back camera once the provider is ready. */
    public final void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor because CameraX binds use cases to a lifecycle on
        // the main thread.
        cameraProviderFuture.addListener(() -> {
            // The provider can become ready after the view is destroyed; then nothing is bound.
            if (binding == null) {
                return;
            }
            try {
                new CameraSetupRunnable(this, 1).run();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // No camera to bind (or the view is gone): the scanner stays without a picture
                // and code entry remains the way to check in.
                getViewModel().vehicleCache.logger.error("startCamera: " + e.getMessage(), logTag);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /** The provider of a done future; a failed future is rethrown unchecked. */
    public static ProcessCameraProvider providerOf(ListenableFuture<?> future) {
        try {
            return (ProcessCameraProvider) future.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException("No camera provider", e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while getting the camera provider", e);
        }
    }

    /** The screen closes itself when no code was checked before the timeout. */
    public final void startQRCodeTimeout() {
        // The timer is paused while a code is checked, resumed after a failed check and cancelled
        // when the screen leaves for the trip.
        getViewModel().countDownRepository.startTimer(QR_TIMEOUT_KEY, QR_TIMEOUT_MS, 1000L);
    }

    public static void requestCameraPermissions(QrCicoFragment fragment) {
        fragment.permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * The button of the permission prompt: asks again while the system still lets the app ask,
     * otherwise opens the app's settings page, where the camera can be allowed.
     */
    public static void onActionClick(QrCicoFragment fragment) {
        // True only when the app may still explain and ask again; it is also false before the
        // first request, so that case goes to the else branch too.
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestCameraPermissions(fragment);
        } else {
            MainViewModelHelper.onDialogConfirmed(fragment.requireContext());
        }
    }

    /** Runs on the analyzer's thread; only the first code is checked until scanning resumes. */
    private void onCodeScanned(String code) {
        BarcodeAnalyzer analyzer = getViewModel().vehicleCache;
        // Test-and-set under the analyzer's lock: when two frames decode at once, only the first
        // sets closed and goes on.
        synchronized (analyzer) {
            if (analyzer.closed) {
                return;
            }
            analyzer.closed = true;
        }
        // The view can already be gone here; the check itself still runs.
        View view = getView();
        if (view != null) {
            // Posted to the view because this method runs on the analyzer's thread, not the main
            // thread.
            view.post(new CameraSetupRunnable(this, 0));
        }
        // Paused so the timeout cannot close the screen while the code is being checked.
        getViewModel().countDownRepository.pause(QR_TIMEOUT_KEY);
        // Runs in the view model's scope, so it survives the view; the result returns through
        // checkResult.
        QrCicoLaunchesKt.launchCodeCheck(getViewModel(), code);
    }

    private void resumeScanning() {
        // Reopens the analyzer after code entry returns or a warning is shown; the next decoded
        // code is checked again.
        getViewModel().vehicleCache.closed = false;
    }

    private void onCheckResult(ConsumableValue<ActionMessage<QrCicoViewModel.QrCheckResult>> event) {
        FragmentActivity activity = getActivity();
        // A result can arrive while the fragment is detached; it is then dropped.
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity2) {
            ((MainActivity2) activity).hideLoadingIndicator();
        }
        ActionMessage<QrCicoViewModel.QrCheckResult> message = event.value;
        Object data = message.data;
        Bundle arguments = getArguments();
        // Without arguments or the key the mode is false.
        boolean otherTicketsMode = arguments != null && arguments.getBoolean("cico_other_tickets_mode", false);
        ProgressState warning = ProgressState.WARNING;
        switch (message.action) {
            case CHECK_OK:
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                // For example, in other-tickets mode with TripData as data, the trip screen gets 2
                // and that trip; otherwise 1, and null for data of another type.
                TripNavigation.Companion.start(new TripActivityArgs(otherTicketsMode ? 2 : 1,
                        data instanceof TripData ? (TripData) data : null, null, null, false, 57), activity);
                activity.finish();
                break;
            // Failed checks keep the screen open; showWarning restarts the timer and the scanner.
            case CHECK_FAIL:
                showWarning(getString(R.string.cico_qr_fail_code));
                break;
            case CHECK_FAIL_OFFLINE_MODE:
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                // Offline, the data is expected as a String and goes in the third argument.
                TripNavigation.Companion.start(new TripActivityArgs(2, null,
                        data instanceof String ? (String) data : null, null, false, 53), activity);
                activity.finish();
                break;
            case CHECK_FAIL_OFFLINE_MODE_VEHICLE_POS:
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                TripNavigation.Companion.start(new TripActivityArgs(2, null, null,
                        data instanceof OfflineVehiclepositionData ? (OfflineVehiclepositionData) data : null, false, 45), activity);
                activity.finish();
                break;
            // The timers are cancelled but the screen is not finished here; that is left to
            // CicoFinishAction when the sheet is dismissed.
            case ACTIVE_CONTROL: {
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                ScannerBottomSheet control = new ScannerBottomSheet();
                control.show(getChildFragmentManager(), "ControlFragment");
                control.onDismiss = new CicoFinishAction(control, this);
                break;
            }
            case VEHICLE_REST:
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                TripNavigation.Companion.start(new TripActivityArgs(3, null,
                        data instanceof String ? (String) data : null, null, otherTicketsMode, 21), activity);
                activity.finish();
                break;
            case CODE_404:
                showWarning(getString(R.string.cico_qr_fail_code_404));
                break;
            case VEHICLE_ON_LAST_STOP: {
                // This case neither cancels the timers nor resumes scanning; the sheet gets 6000
                // ms and finishing is left to OtherFinishAction.
                CymeRenFragment sheet = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion,
                        getString(R.string.vehicle_identification_last_stop_title),
                        getString(R.string.vehicle_identification_last_stop_desc),
                        warning, null, null, null, TimeUnit.SECONDS.toMillis(6L), null, 952);
                sheet.show(getChildFragmentManager(), "BottomCymeRen");
                sheet.onDestroyCallback = new OtherFinishAction(sheet, this);
                break;
            }
            case VEHICLE_ON_TECHNICAL_STOP:
                countdown.CountDownsKt.cancelCountDowns(getViewModel().countDownRepository);
                TripNavigation.Companion.start(new TripActivityArgs(3,
                        data instanceof TripData ? (TripData) data : null, null, null, false, 57), activity);
                activity.finish();
                break;
            // Any other action leaves the analyzer closed and the timer paused.
            default:
                break;
        }
    }

    /** A failed check: the warning sheet is shown, then the scanner and its timeout go on. */
    private void showWarning(String title) {
        // Unlike the last-stop sheet, 0L is passed for the duration.
        CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, title, null, ProgressState.WARNING,
                null, null, null, 0L, null, 1018).show(getChildFragmentManager(), "BottomCymeRen");
        // The timer paused in onCodeScanned goes on before the analyzer is reopened.
        getViewModel().countDownRepository.resume(QR_TIMEOUT_KEY);
        resumeScanning();
    }
}
