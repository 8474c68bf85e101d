/*
 * Handles three kinds of click on the QR scanner screen, chosen by the action index. Action 0
 * opens CodeActivity through the fragment's settingsLauncher. Action 1 toggles the torch using the
 * camera handles that camera setup leaves in the view model. Any other index is passed to
 * QrCicoFragment.onActionClick.
 */
package app.cico.qr;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeActivity;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

public final class CicoClickListener implements View.OnClickListener {
    public final int action;
    public final QrCicoFragment fragment;

    public CicoClickListener(QrCicoFragment qrCicoFragment, int i) {
        this.action = i;
        this.fragment = qrCicoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        boolean z = false;
        QrCicoFragment qrCicoFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent(qrCicoFragment.requireContext(), CodeActivity.class);
                BaseBundle bundle = qrCicoFragment.getArguments();
                // The extra is null when the fragment has no arguments, and false when the
                // arguments lack the key.
                intent.putExtra("cico_other_tickets_mode", bundle != null ? Boolean.valueOf(bundle.getBoolean("cico_other_tickets_mode", false)) : null);
                qrCicoFragment.settingsLauncher.launch(intent);
                return;
            case 1:
                int i4 = QrCicoFragment.INITIAL_INDEX;
                CameraInfo cameraInfo = qrCicoFragment.getViewModel().cameraInfo;
                if (cameraInfo != null) {
                    LiveData torchStateLiveData = cameraInfo.getTorchState();
                    if (torchStateLiveData != null) {
                        Integer num = (Integer) torchStateLiveData.getValue();
                        // The flag is true only when the torch state reads 1. A missing camera,
                        // state or value leaves it false, so the click below turns the torch on.
                        if (num != null && num.intValue() == 1) {
                            z = true;
                        }
                    }
                }
                CameraControl cameraControl = qrCicoFragment.getViewModel().cameraControl;
                // Before camera setup has run, cameraControl is null and the click is ignored.
                if (cameraControl != null) {
                    cameraControl.enableTorch(!z);
                    return;
                }
                return;
            default:
                QrCicoFragment.onActionClick(this.fragment);
                return;
        }
    }
}
