package app.cico.qr;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import a0.PendingFuture;
import kotlin.jvm.internal.Intrinsics;
import eo.FragmentQrCicoBinding;
import app.ui.base.MainActivity2;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

import w.AnalyzerCallback;
import w.BoundCamera;
import w.CameraMatcher;
import w.CameraSelection;

import x.AnalysisConfig;
import x.ConfigOption;
import x.ImageOutputOptions;
import x.LensFacingFilter;
import x.MutableOptions;

/**
 * Action 0 shows the loader on the host activity. Any other value builds the preview and analysis
 * use cases and binds them to the camera.
 */
public final class CameraSetupRunnable implements Runnable {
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
                // If the activity is null or not a MainActivity2, nothing is shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity2) {
                    mainActivity2 = (MainActivity2) activity;
                }
                if (mainActivity2 != null) {
                    mainActivity2.showLoader();
                }
                return;
            }

            default: {
                QrCicoFragment fragment = this.fragment;
                int i = QrCicoFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                androidx.camera.core.e_2.c_2 imageAnalysisBuilder = new androidx.camera.core.e_2.c_2();
                // These options must be inserted before the builder options are turned into the
                // AnalysisConfig below.
                imageAnalysisBuilder.a.insertOption(AnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT, 1);
                imageAnalysisBuilder.a.insertOption(AnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
                imageAnalysisBuilder.a.insertOption(AnalysisConfig.OPTION_IMAGE_QUEUE_DEPTH, 5);

                MutableOptions options = imageAnalysisBuilder.a;
                ConfigOption aspectRatioOption = ImageOutputOptions.OPTION_TARGET_ASPECT_RATIO;
                Object aspectRatio = null;
                // retrieveOption throws IllegalArgumentException for an unset option, which is
                // treated here as null.
                try {
                    aspectRatio = options.retrieveOption(aspectRatioOption);
                } catch (IllegalArgumentException e1) {
                    // Option not set
                }
                // Target aspect ratio and target resolution are exclusive. Setting both makes this
                // throw before any use case is built.
                if (aspectRatio != null) {
                    MutableOptions builderOptions = imageAnalysisBuilder.a;
                    ConfigOption resolutionOption = ImageOutputOptions.OPTION_TARGET_RESOLUTION;
                    Object resolution = null;
                    try {
                        resolution = builderOptions.retrieveOption(resolutionOption);
                    } catch (IllegalArgumentException e1) {
                        // Option not set
                    }
                    if (resolution != null) {
                        throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                    }
                }

                androidx.camera.core.e_2 imageAnalysis = new androidx.camera.core.e_2(new AnalysisConfig(MutableOptions.copyOf(imageAnalysisBuilder.a)));

                fragment.imageAnalysis = imageAnalysis;

                ExecutorService executor = fragment.getViewModel().cameraExecutor;
                QrCodeAnalyzer analyzer = fragment.getViewModel().qrCodeAnalyzer;

                // Register the analyzer and its executor on the image analysis use case
                synchronized (imageAnalysis.m) {
                    androidx.camera.core.f_2 analyzerHolder = imageAnalysis.l;
                    AnalyzerCallback callback = new AnalyzerCallback(analyzer);
                    synchronized (analyzerHolder.r) {
                        analyzerHolder.a = callback;
                        analyzerHolder.g = executor;
                    }
                    // The c and k step runs only when no analyzer was set before. Replacing an
                    // analyzer skips it.
                    if (imageAnalysis.n == null) {
                        imageAnalysis.c = 1;
                        imageAnalysis.k();
                    }
                    imageAnalysis.n = analyzer;
                }

                PendingFuture cameraProviderFuture = fragment.cameraProviderFuture;
                // cameraProviderFuture must be assigned before this runs, otherwise this throws.
                if (cameraProviderFuture == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
                    throw null;
                }
                androidx.camera.lifecycle.c_2 cameraProvider = (androidx.camera.lifecycle.c_2) cameraProviderFuture.get();

                Intrinsics.checkNotNullExpressionValue(cameraProvider, "cameraProvider");
                androidx.camera.core.m_2 preview = new androidx.camera.core.m_2.b_2().c();
                LinkedHashSet<CameraMatcher> filters = new LinkedHashSet<>();
                filters.add(new LensFacingFilter(1));
                CameraSelection cameraSelector = new CameraSelection(filters);

                FragmentQrCicoBinding binding = fragment.binding;
                // The binding must still exist, so this has to run while the fragment's view is
                // alive.
                Intrinsics.checkNotNull(binding);

                preview.y(((PreviewView) binding.previewView).getSurfaceProvider());

                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();

                // The preview comes first and the analysis use case second. Both are bound in one
                // call.
                androidx.camera.core.q_2[] useCases = new androidx.camera.core.q_2[2];
                useCases[0] = preview;
                androidx.camera.core.e_2 imageAnalysisVar = fragment.imageAnalysis;
                // Reads back the field assigned above, so it is normally non-null here.
                if (imageAnalysisVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAnalysis");
                    throw null;
                }
                useCases[1] = imageAnalysisVar;

                BoundCamera camera = cameraProvider.a(lifecycleOwner, cameraSelector, useCases);

                // Any focus and metering left on the camera is cancelled before its control is
                // handed out.
                camera.getControl().cancelFocusAndMetering();

                // The view model keeps the control and info. The torch toggle reads them, and it
                // does nothing while they are null.
                fragment.getViewModel().cameraControl = camera.getControl();
                fragment.getViewModel().cameraInfo = camera.getInfo();
                return;
            }
        }
    }
}
