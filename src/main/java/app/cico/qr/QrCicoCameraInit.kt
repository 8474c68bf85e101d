/*
 * Sets up the QR scanning screen of the given fragment. It starts the camera when the stored
 * preferences report camera permission. Otherwise it hides the scanner and hint, shows the
 * permission layout and requests permission. In both cases it then starts the QR code timeout and
 * attaches click listeners to three views.
 */
package app.cico.qr

import kotlinx.coroutines.CoroutineScope

class QrCicoCameraInit(private val fragment: QrCicoFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val preferenceStore = getViewModel().preferenceStore
            if (preferenceStore.hasCameraPermission(requireContext())) {
                this.startCamera()
            } else {
                // Hide the scanner and show the permission prompt instead
                this.binding.scannerView.visibility = 4
                this.binding.scannerHint.visibility = 4
                this.binding.permissionLayout.visibility = 0
                QrCicoFragment.requestCameraPermissions(this)
            }
            this.startQRCodeTimeout()
            // Each view gets its own CicoClickListener built from the fragment and a distinct
            // integer, 0, 1 or 2.
            this.binding.primaryButton.setOnClickListener(CicoClickListener(this, 0))
            this.binding.actionView.setOnClickListener(CicoClickListener(this, 1))
            this.binding.secondaryButton.setOnClickListener(CicoClickListener(this, 2))
        }
    }

}
