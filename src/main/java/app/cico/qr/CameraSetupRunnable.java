/*
 * Sets up the QR scanner's camera or refreshes the host's loading indicator, depending on the
 * action index given at construction. For any non-zero action it builds an image-analysis use
 * case, attaches the view model's executor and analyzer to it, and binds it with a preview to the
 * back camera under the fragment's view lifecycle. It then stores the resulting camera control and
 * info in the view model, where the torch toggle reads them. Run the setup branch only after the
 * fragment's cameraProviderFuture and view binding exist; otherwise it throws.
 */
package app.cico.qr;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;
import ui.binding2.FragmentQrCicoBinding;
import app.ui.base.MainActivity2;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraSetupRunnable implements Runnable {
    /**
     * Action 0 takes the loading-indicator branch, and every other value takes the camera-setup
     * branch.
     */
    public final int action;

    public final QrCicoFragment fragment;

    public CameraSetupRunnable(QrCicoFragment f1_, int i) {
        this.action = i;
        this.fragment = f1_;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainActivity2 mainActivity2 = null;
        switch (action) {
            case 0: {
                androidx.fragment.app.Fragment fragment = this.fragment;
                int i = QrCicoFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // The cast happens only when the host really is a MainActivity2; any other
                // activity, or a null one, leaves mainActivity2 null and nothing is updated.
                if (activity instanceof MainActivity2) {
                    mainActivity2 = (MainActivity2) activity;
                }
                if (mainActivity2 != null) {
                    mainActivity2.updateLoadingIndicator();
                }
                return;
            }

            default: {
                QrCicoFragment fragment = this.fragment;
                int i = QrCicoFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The output format, backpressure strategy and queue depth are written straight
                // into the builder's mutable config as raw values rather than through the
                // builder's setters; the queue depth is 5.
                ImageAnalysis.Builder imageAnalysisBuilder = new ImageAnalysis.Builder();
                imageAnalysisBuilder.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT, 1);
                imageAnalysisBuilder.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
                imageAnalysisBuilder.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_IMAGE_QUEUE_DEPTH, 5);

                MutableConfig options = imageAnalysisBuilder.getMutableConfig();
                Config.Option aspectRatioOption = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
                Object aspectRatio = null;
                // retrieveOption throws IllegalArgumentException when the option is absent, so an
                // unset aspect ratio ends up as null and the resolution check is skipped.
                try {
                    aspectRatio = options.retrieveOption(aspectRatioOption);
                } catch (IllegalArgumentException e1) {
                    // Option not set
                }
                if (aspectRatio != null) {
                    MutableConfig builderOptions = imageAnalysisBuilder.getMutableConfig();
                    Config.Option resolutionOption = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
                    Object resolution = null;
                    try {
                        resolution = builderOptions.retrieveOption(resolutionOption);
                    } catch (IllegalArgumentException e1) {
                        // Option not set
                    }
                    // This rejects a config that sets both a target aspect ratio and a target
                    // resolution before the use case is constructed.
                    if (resolution != null) {
                        throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                    }
                }

                // The use case is built from a snapshot of the builder's config, so later changes
                // to the builder do not affect it.
                ImageAnalysis imageAnalysis = new ImageAnalysis(new ImageAnalysisConfig(OptionsBundle.from(imageAnalysisBuilder.getMutableConfig())));

                fragment.imageAnalysis = imageAnalysis;

                // Each analysed frame is handed to the view model's analyzer on the view model's
                // camera executor, not on the main thread.
                ExecutorService executor = fragment.getViewModel().cameraExecutor;
                BarcodeAnalyzer analyzer = fragment.getViewModel().vehicleCache;

                // Register the analyzer and its executor on the image analysis use case
                imageAnalysis.setAnalyzer(executor, analyzer);

                ListenableFuture cameraProviderFuture = fragment.cameraProviderFuture;
                // If cameraProviderFuture was never assigned, this throws as an uninitialized
                // property before any camera work is done.
                if (cameraProviderFuture == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
                    throw null;
                }
                ProcessCameraProvider cameraProvider = QrCicoFragment.providerOf(cameraProviderFuture);

                Intrinsics.checkNotNullExpressionValue(cameraProvider, "cameraProvider");
                Preview preview = new Preview.Builder().build();
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

                FragmentQrCicoBinding binding = fragment.binding;
                // This throws if the view binding is null, which limits setup to the time while
                // the fragment's view exists.
                Intrinsics.checkNotNull(binding);

                preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());

                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();

                // Preview and analysis are bound together in a single call, so both share the same
                // camera and lifecycle.
                UseCase[] useCases = new UseCase[2];
                useCases[0] = preview;
                ImageAnalysis imageAnalysisVar = fragment.imageAnalysis;
                if (imageAnalysisVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAnalysis");
                    throw null;
                }
                useCases[1] = imageAnalysisVar;

                // Binding to the view lifecycle owner rather than the fragment lets the camera
                // stop and release when the view is destroyed.
                Camera camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCases);

                camera.getCameraControl().cancelFocusAndMetering();

                // These stored handles are what the torch button in CicoClickListener reads; until
                // this runs they stay null, and the toggle does nothing.
                fragment.getViewModel().cameraControl = camera.getCameraControl();
                fragment.getViewModel().cameraInfo = camera.getCameraInfo();
                return;
            }
        }
    }
}
