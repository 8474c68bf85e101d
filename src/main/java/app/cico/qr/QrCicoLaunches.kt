package app.cico.qr

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.events.MainViewModelHelper
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel

/** Whether the app may use the camera (the QR scanner needs it). */
fun MainViewModelHelper.hasCameraPermission(context: Context): Boolean = MainViewModelHelper.hasPermission(context)

/** Runs the camera set-up of the QR screen ([QrCicoCameraInit]) while its view lives. */
fun launchCameraInit(fragment: QrCicoFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { QrCicoCameraInit(fragment).invoke(this) }
}

/** Checks one scanned code ([QrCicoCheckCode]) in the view model's scope; the result comes on checkResult. */
fun launchCodeCheck(model: QrCicoViewModel, code: String) {
    model.viewModelScope.launch { QrCicoCheckCode(model, code).invoke(this) }
}
