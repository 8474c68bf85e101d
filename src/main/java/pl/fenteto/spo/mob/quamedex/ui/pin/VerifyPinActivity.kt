/*
 * Asks the user for a PIN before going on. onCreate reads the launch options from the intent
 * extras and fills in the layout, and only after setContentView does it start setupPinScreen in
 * lifecycleScope, so the placeholder exists when the PIN pad fragment is committed into it. Each
 * PIN the pad delivers becomes an AuthPinJob in the view model's scope. The result comes back
 * through the view model's authState, which PinVerificationResultHandler handles together with the
 * same fragment.
 */
package pl.fenteto.spo.mob.quamedex.ui.pin

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.events2.ConfigListener
import app.plan.PlanChangeType
import app.pin.AuthPinJob
import app.pin.IncorrectPinSheetAction
import app.pin.PinResultFinishAction
import app.pin.PinVerificationResultHandler
import app.pin.VerifyPinActivityBase
import app.pinpad.DelegatingAction
import app.pinpad.SubtitleGravity
import app.pinpad.PinPadBiometricConfiguration
import app.pinpad.PinPadFragment
import app.pinpad.clearPin
import app.support.observeEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import ui.binding2.FrameBinding
import ui.layout.ViewGravity

/**
 * Ekran modów wymaganiający podania PINu.
 */
class VerifyPinActivity : VerifyPinActivityBase(), ConfigListener {

    private val viewModel by viewModels<VerifyPinViewModel>()
    private lateinit var binding: FrameBinding

    private var userPhoto: String = ""
    private var isBiometricConfig = false
    private var closeAfterError: Boolean = false
    var closeAccountVerification: Boolean = false

    override fun clear() = Unit

    override fun deliver(s: String, sample: PlanChangeType) {
        val model = viewModel
        // The job runs in viewModelScope, which is cancelled only when the view model is cleared,
        // not when this activity is destroyed.
        model.viewModelScope.launch {
            AuthPinJob(model, s).run()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_verify_pin, null, false)
        // The view is looked up by hand. If the layout has no placeholder, this fails at once with
        // a NullPointerException that names the missing resource.
        val placeholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.verify_pin_fl_placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.verify_pin_fl_placeholder)
            )
        binding = FrameBinding(view as ConstraintLayout, placeholder, 1)

        // With no extras at all, nothing is set here. With extras but a missing key, the defaults
        // apply: 1 attempt, no photo and false for each flag.
        intent.extras?.let { bundle ->
            viewModel.attemptCount = bundle.getInt("ARG_NUMBER_OF_ATTEMPTS", 1)
            userPhoto = bundle.getString("ARG_USER_PHOTO", "")
            isBiometricConfig = bundle.getBoolean("ARG_PIN_BIOMETRIC_CONFIGURATION", false)
            closeAfterError = bundle.getBoolean("ARG_CLOSE_ACTIVITY_AFTER_ERROR_PIN", false)
            closeAccountVerification = bundle.getBoolean("ARG_CLOSE_ACCOUNT_PIN_VERIFICATION", false)
        }

        setContentView(binding.asConstraintLayout())
        lifecycleScope.launch {
            setupPinScreen()
        }

        viewModel.logScreen("VerifyPinActivity screen")
    }

    /**
     * Tworzy fragment klawiatury PIN, osadza go na ekranie i obserwuje wynik weryfikacji.
     */
    private suspend fun setupPinScreen() {
        val pinFragment = PinPadFragment.factory.newInstance(
            this,
            viewModel.mmmRepository.getParamInt("PIN", 4).first() ?: 0
        ).apply {
            // If the drawable cannot be resolved, the fragment keeps its own statusIcon.
            ContextCompat.getDrawable(this@VerifyPinActivity, R.drawable.pin_gradient_background)?.let {
                statusIcon = it
            }
            // The biometric title takes precedence over the close-account title. SubtitleGravity still
            // follows closeAccountVerification.
            val subtitleResId = if (isBiometricConfig) {
                biometricEnabled = true
                biometricConfiguration = PinPadBiometricConfiguration(
                    userPhoto,
                    DelegatingAction(PinResultFinishAction(this@VerifyPinActivity))
                )
                R.string.pin_pad_biometric_configuration_title
            } else {
                if (closeAccountVerification) R.string.pin_verify_close_account_title else R.string.pin_verify_title
            }
            setSubtitles(description2 = this@VerifyPinActivity.getString(subtitleResId))
            viewGravity = ViewGravity.asGravity(if (closeAccountVerification) SubtitleGravity.END else SubtitleGravity.CENTER)
        }

        supportFragmentManager.beginTransaction().replace(R.id.verify_pin_fl_placeholder, pinFragment).commit()

        // The handler gets both this activity and the fragment, so a verification result can act
        // on the pad that produced it.
        viewModel.authState.observeEvent(this, PinVerificationResultHandler(this, pinFragment))
    }

    fun resetPinPad(pinFragment: PinPadFragment) {
        // Clears the entered digits and passes an IncorrectPinSheetAction that is bound to this
        // activity and the same fragment.
        pinFragment.clearPin(false, IncorrectPinSheetAction(this, pinFragment))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
