package pl.fenteto.innompa.module.core.ui.pin

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.events2.ConfigListener
import app.pinpad.PinPadAction
import app.pinpad.PinPadFragment
import app.plan.PlanChangeType
import app.support.observeEvent
import kotlinx.coroutines.launch
import pin.coroutines.PinActivityBase
import pin.coroutines.PinPadStateSetter
import pin.coroutines.setViewCoroutine
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel.PinResult
import ui.binding2.FrameBinding

/**
 * Changes the PIN: the pad asks for the current PIN (delivered as CURRENT), then for the new one
 * twice (delivered as NEW once both entries match). [state] is 0 while the current PIN is asked,
 * 1 when it is asked again after a wrong entry, and 2 while the new PIN is entered.
 */
class PinActivity : PinActivityBase(), ConfigListener {

    val viewModel by viewModels<PinViewModel>()
    lateinit var pinPadFragment: PinPadFragment
    private lateinit var binding: FrameBinding

    @JvmField
    var state: Int = 0

    /** The current PIN, kept between its check and the change. */
    private var currentPin: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pin, null, false)
        val placeholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.pin_fl_placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pin_fl_placeholder)
            )
        binding = FrameBinding(view as ConstraintLayout, placeholder, 1)
        setContentView(binding.asConstraintLayout())

        // The PIN length comes from a flow; the pad is put in place once it has arrived.
        lifecycleScope.launch {
            setViewCoroutine()
        }
        viewModel.resultLiveData.observeEvent(this) { event ->
            event.value?.action?.let { onPinResult(it) }
        }
        viewModel.logScreen("PinActivity screen")
    }

    override fun deliver(s: String, sample: PlanChangeType) {
        when (sample) {
            PlanChangeType.CURRENT -> {
                currentPin = s
                viewModel.authPin(s)
            }
            PlanChangeType.NEW -> viewModel.changePin(currentPin, s)
        }
    }

    /** The repeated new PIN did not match: the new PIN is asked for again. */
    override fun clear() {
        Toast.makeText(this, R.string.pin_change_repeat_mismatch, Toast.LENGTH_SHORT).show()
        pinPadFragment.handleResult(PinPadAction.CHANGE_PIN)
    }

    private fun onPinResult(result: PinResult) {
        when (result) {
            PinResult.AUTH_PIN_OK -> {
                state = 2
                pinPadFragment.handleResult(PinPadAction.CHANGE_PIN)
            }
            PinResult.AUTH_PIN_ERROR, PinResult.CHANGE_PIN_INCORRECT -> {
                currentPin = ""
                Toast.makeText(this, R.string.pin_change_incorrect_current, Toast.LENGTH_SHORT).show()
                PinPadStateSetter(this).invoke()
            }
            PinResult.CHANGE_PIN_SUCCESS -> {
                pinPadFragment.showResultAndFinish(true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            PinResult.CHANGE_PIN_ERROR, PinResult.TOO_MANY_PIN_REQUEST_EXCEPTION -> {
                Toast.makeText(
                    this,
                    if (result == PinResult.TOO_MANY_PIN_REQUEST_EXCEPTION) R.string.pin_change_too_many_requests
                    else R.string.pin_change_error,
                    Toast.LENGTH_LONG
                ).show()
                pinPadFragment.showResultAndFinish(false) { finish() }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
