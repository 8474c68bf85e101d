// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Binds use cases to a camera of the device for as long as a lifecycle lives. The stand-in
// looks the cameras up through the system's CameraManager; binding fails, as the real API does,
// when no camera matches the selector. A bound camera answers torch and focus calls but delivers
// no frames (the device itself is not rebuilt).
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context context;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /** The provider of this process, as a future that is already done. */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context.getApplicationContext());
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    /**
     * Binds the use cases to the camera the selector picks.
     *
     * @throws IllegalStateException when the lifecycle is already destroyed
     * @throws IllegalArgumentException when no camera of the device matches the selector
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Trying to create use case mediator with destroyed lifecycle.");
        }
        String cameraId = findCamera(selector);
        if (cameraId == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        synchronized (bound) {
            bound.addAll(Arrays.asList(useCases));
        }
        return new BoundCamera(cameraId);
    }

    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    private String findCamera(CameraSelector selector) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Integer wanted = selector.getLensFacing();
                if (wanted == null) {
                    return id;
                }
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // CameraCharacteristics: LENS_FACING_FRONT 0, BACK 1, as the selector's values.
                if (facing != null && facing.intValue() == wanted.intValue()) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            return null;
        }
        return null;
    }

    /** A bound camera: the torch state follows enableTorch; no frames are delivered. */
    private final class BoundCamera implements Camera, CameraControl, CameraInfo {
        private final String cameraId;
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        BoundCamera(String cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            ResolvableFuture<Void> result = ResolvableFuture.create();
            try {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                manager.setTorchMode(cameraId, torch);
                torchState.postValue(torch ? TorchState.ON : TorchState.OFF);
                result.set(null);
            } catch (CameraAccessException | RuntimeException e) {
                result.setException(e);
            }
            return result;
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            ResolvableFuture<Void> result = ResolvableFuture.create();
            result.set(null);
            return result;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }
    }
}
