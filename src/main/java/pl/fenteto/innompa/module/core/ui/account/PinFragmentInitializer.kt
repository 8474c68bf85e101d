/*
 * Shows the PIN pad inside the account screen and reacts to its input. initialize reads the
 * configured PIN length, builds the pad with a private ConfigListener, records it on the activity
 * and adds it to the container. When the pad delivers a PIN, the listener starts the PIN check on
 * the view model, removes all fragments and shows a progress sheet. When the pad clears, the
 * listener shows a failure sheet, and dismissing that sheet hands a result back to the pad.
 */
package pl.fenteto.innompa.module.core.ui.account

import android.view.View
import app.account.BottomDialogMenuFragment
import app.account.checkPinJob
import app.events2.ConfigListener
import app.plan.PlanChangeType
import app.pinpad.PinPadFragment
import app.pinpad.SubtitleGravity
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import pl.fenteto.innompa.m2go.R

class PinFragmentInitializer constructor(private val activity: AccountActivity, private val pinStrings: BottomDialogMenuFragment) {

    private class PinFragmentCallbacks(private val pinStrings: BottomDialogMenuFragment,private val activity: AccountActivity) : ConfigListener{

        override fun deliver(pin: String, plan: PlanChangeType) {
            val viewModel = activity.viewModel

            // The check is launched on the view model's scope, so it keeps running while the
            // fragments, the pad included, are removed below.
            viewModel.viewModelScope.launch { checkPinJob(viewModel,pin) }

            // Each fragment is removed in its own transaction. Committed transactions run in
            // order, so the sheet shown next is added after these removals and is not swept away
            // by them.
            activity.supportFragmentManager.fragments.forEach {
                activity.supportFragmentManager.beginTransaction().remove(it).commit()
            }

            val cymeRen = CymeRenFragment.newInstance()
            cymeRen.show(activity.supportFragmentManager, "BottomCymeRen")
            // The progress sheet is stored on the activity; the failure sheet built in clear is
            // not.
            activity.cymeRen = cymeRen
        }

        override fun clear() {
            val cymeRen = CymeRenFragment.newInstance(
                title = pinStrings.getString(R.string.pin_change_different_pins),
                state = ProgressState.FAIL
            )
            cymeRen.show(activity.supportFragmentManager, "BottomCymeRen")
            // The pad is looked up on the activity when the sheet hides rather than captured now,
            // so this reaches whichever pad initialize recorded last.
            cymeRen.onHideCallback = {
                activity.pinPadFragment?.handleResult(1)
            }
        }

    }

    suspend fun initialize() {
        val binding = activity.binding
        val container = binding.pinFragmentContainer
        // The container is made visible before the pad is added to it.
        container.visibility = View.VISIBLE
        // The default of 4 applies when the PIN parameter is absent. first() suspends until one
        // value arrives, and a null value gives a pad length of 0.
        val pinLength = activity.viewModel.mmmRepository.getParamInt("PIN", 4).first()
        val fragment = PinPadFragment.newInstance(
            PinFragmentCallbacks(pinStrings, activity),
            pinLength = pinLength ?: 0
        )
        // The pad is recorded before it is added, so the clear callback can find it through the
        // activity.
        activity.pinPadFragment = fragment
        fragment.setSubtitleGravity(SubtitleGravity.CENTER)
        activity.getDrawable(R.drawable.pin_gradient_background)?.let {
            fragment.statusIcon = it
        }
        fragment.setSubtitles(
            secondarySubtitle = pinStrings.getString(R.string.m2go_repeat_pin_title)
        )
        activity.supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true).add(
                R.id.pin_fragment_container,
                fragment,
            null
        ).commit()
    }

}
