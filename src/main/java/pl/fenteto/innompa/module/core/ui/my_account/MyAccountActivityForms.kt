package pl.fenteto.innompa.module.core.ui.my_account

import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.ui.base.getAccessOnlyForOwnerWarning
import pl.fenteto.innompa.m2go.databinding.ActivityMyAccountBinding
import profile.model.AccessRestriction

/** A menu tab the user may not open: shows the owner-only access warning. */
internal fun MyAccountActivity.inflateNoAccessToQr(restriction: AccessRestriction) =
    getAccessOnlyForOwnerWarning(restriction)

/**
 * The biometric-login row of the account screen: its label row and its switch. Each state lives
 * on the views themselves, so any number of these wrappers over one binding agree.
 */
internal class BiometricSwitchSection(
    private val row: LinearLayout,
    private val switch: SwitchCompat,
) {
    /**
     * Offline the setting can't be changed (turning it on or off verifies the PIN first), so the
     * switch is disabled and the row dimmed; back online both are restored.
     */
    fun setNetworkAvailable(available: Boolean) {
        switch.isEnabled = available
        row.alpha = if (available) 1f else 0.5f
    }

    /** While a trip is being processed the switch takes no taps. */
    var isLoading: Boolean
        get() = !switch.isClickable
        set(value) {
            switch.isClickable = !value
        }
}

/** The biometric-login row of the account screen. */
internal val ActivityMyAccountBinding.biometricSwitchSection: BiometricSwitchSection
    get() = BiometricSwitchSection(myAccountLlLabelBiometricAuth, myAccountSwBiometricAuth)
