/*
 * Shows a numeric PIN pad whose digit, backspace and close taps are handed to listener objects,
 * while PinViewModel2 holds the typed PIN, the stage and the subtitle. onCreate reads the
 * arguments written by the newInstance factories. onCreateView inflates the binding, fills in
 * missing subtitles, sets up the view model, runs the first action and sizes the PIN slider. After
 * that, callers move the flow along with handleResult and close it with showResultAndFinish, which
 * pops the back stack. Methods that use binding!! only work between onCreateView and
 * onDestroyView, and m2goConfig skips the result icons and their two-second delays.
 */
package app.pinpad

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.PinPadBinding as FragmentPinPadBinding
import app.events2.ConfigListener
import app.images.UserPhotoOptions
import app.pin2.PinSubtitle
import app.pin3.ForgotPinBottomSheet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import pl.fenteto.innompa.m2go.R
import java.util.Timer
import java.util.TimerTask

/**
 * Fragment for PIN Pad screen.
 *
 * After the user inputs a set of digits the result is propagated back to the fragment
 * via [handleResult].
 */
class PinPadFragment : Fragment() {
    /**
     * viewModels() scopes the view model to this fragment, so the PIN, stage and subtitle state
     * outlive view recreation.
     */
    val viewModel: PinViewModel2 by viewModels()
    /**
     * Assigned only by the newInstance factories; it is not carried in the arguments bundle.
     */
    lateinit var callback: ConfigListener

    /**
     * Filled from the arguments in onCreate; if it stays null, onCreateView skips sizing the
     * slider.
     */
    @JvmField var pinLength: Int? = null
    /**
     * Parsed from the argument name in onCreate; it is the first action passed to the view model
     * and decides whether the forgot-PIN link shows.
     */
    private var pinPadAction: PinPadAction? = null

    // When set, the result icons and their timers are skipped.
    @JvmField var m2goConfig = false

    /**
     * Non-null only while the view exists, since onDestroyView clears it.
     */
    @JvmField var binding: FragmentPinPadBinding? = null
    /**
     * Passed to viewModel.setFixedLength in onCreateView.
     */
    private var pinLengthObligatory = true

    /**
     * Values set here before onCreateView reach the view model, and onCreateView fills every null
     * entry from string resources.
     */
    internal var subtitleConfig = PinSubtitle()

    /**
     * Backing store for subtitleGravity.
     */
    @JvmField var viewGravity = Gravity.CENTER
    /**
     * The default of 44 is overwritten in onCreateView with the slider view's layout height.
     */
    @JvmField var sliderHeight = 44
    /**
     * Applied only in onCreateView, so it must be set before the view is created.
     */
    var closeIcon: Drawable? = null
    @JvmField var statusIcon: Drawable? = null

    /**
     * When true and m2goConfig is false, handleResult shows a result icon and waits before
     * advancing; the immediate branch resets it to false.
     */
    @JvmField var showingResult = false
    /**
     * When true, onCreateView turns the backspace key into a biometric button, which needs
     * pinPadBiometricConfiguration to be initialized first.
     */
    @JvmField var biometricMode = false

    lateinit var pinPadBiometricConfiguration: PinPadBiometricConfiguration

    /**
     * Sets different subtitle labels for change, repeat and verify views.
     *
     * @param repeatPin  label to inform user to repeat a PIN
     * @param verifyPin  label to inform user to verify if it's his PIN
     * @param changePinCurrent label to inform user to change a PIN
     */
    fun setSubtitles(
        changePinCurrent: String? = null,
        repeatPin: String? = null,
        verifyPin: String? = null
    ) {
        // The created and current entries are null, so onCreateView fills them from string
        // resources; the call replaces the whole earlier config, including labels set by
        // updateLabels.
        subtitleConfig = PinSubtitle(
            null,
            null,
            changePinCurrent,
            repeatPin,
            verifyPin
        )
    }



    /**
     * Only clickability changes, so the listeners stay attached but taps are ignored; handleResult
     * and showResultAndFinish switch the keys back on.
     */
    fun setPinPadClickable(what: Boolean) {
        binding!!.pinPadLlNumbers.pinPadBt1.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt2.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt3.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt4.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt5.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt6.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt7.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt8.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt9.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBt0.isClickable = what
        binding!!.pinPadLlNumbers.pinPadBtBackspace.isClickable = what
    }


    /**
     * Each tap builds a new bottom sheet in the child fragment manager and passes it the current
     * m2goConfig.
     */
    fun showForgotPin() {
        binding!!.pinPadTvForgotPin.visibility = View.VISIBLE
        binding!!.pinPadTvForgotPin.setOnClickListener {
            val forgotPinBottomSheet =
                ForgotPinBottomSheet.newInstance(m2goConfig)
            forgotPinBottomSheet.show(
                childFragmentManager,
                "ForgotPinBottomSheetFragment"
            )
        }
    }

    /**
     * Resets internal fragment state. Call this when the user returns from his input.
     *
     * @param action Next action that will be performed on internal State Machine.
     */
    fun handleResult(action: PinPadAction) {
        // postValue hands the empty PIN to the main thread asynchronously, so observers see the
        // reset on a later pass rather than during this call.
        viewModel.pin.postValue("")
        // The forgot-PIN link only shows while the next action is REPEAT_PIN.
        if (action == PinPadAction.REPEAT_PIN) {
            showForgotPin()
        } else {
            binding!!.pinPadTvForgotPin.visibility = View.GONE
        }
        // If the fragment is not attached, the state machine is not advanced and the keys stay as
        // they are.
        if (isAdded) {
            if (showingResult && !m2goConfig) {
                val pinStage = viewModel.pinStage
                // Example: at the VERIFY_ACTION stage, CHANGE_PIN gives the success icon and
                // REPEAT_PIN gives the failed one; every other stage shows failed.
                val failedAction = action != PinPadAction.REPEAT_PIN
                val isFinalStep = pinStage == PinStage.VERIFY_ACTION.stage && failedAction
                setStatusIcon(
                    if (isFinalStep) R.drawable.ic_success else R.drawable.ic_failed
                )
                // A new Timer, with its own thread, is created for each result shown.
                val timer = Timer()
                // Runs once, two seconds later. The timer itself is handed to the
                // task, and the task runs on the Timer thread, not the main thread.
                timer.schedule(ResetPinTimerTask(this, action, timer), 2000)
            } else {
                if (!m2goConfig) {
                    showingResult = false
                    binding!!.pinPadLlNumbers.visibility = View.VISIBLE
                    binding!!.pinPadClStatus.visibility = View.INVISIBLE
                    setStatusIcon(R.drawable.ic_client_logo_disabled)
                }
                // The view model advances before the keys are enabled again.
                viewModel.performAction(action)
                setPinPadClickable(true)
            }
        }
    }

    /**
     * [handleResult] for callers that pass the action's number (see [PinPadAction.code]).
     */
    fun handleResult(action: Int) {
        // A number that fromCode does not map to an action throws IllegalArgumentException naming
        // that number.
        handleResult(PinPadAction.fromCode(action) ?: throw IllegalArgumentException("undefined action: $action"))
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    fun setStatusIcon(@DrawableRes resourceId: Int) {
        binding!!.pinPadIvStatus.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), resourceId)
        )
    }


    /**
     * Shows user the final result of his action after all steps on PIN Pad are done.
     *
     * @param isSuccessful whether the action succeeded
     */
    fun showResultAndFinish(
        isSuccessful: Boolean,
        onFinished: () -> Unit
    ) {

            // Without m2goConfig, the result icon stays for two seconds before the pad closes.
            if (!m2goConfig) {
                val resource =
                    if (isSuccessful) R.drawable.ic_success else R.drawable.ic_failed
                binding!!.pinPadIvStatus.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), resource)
                )
                // A one-shot timer created for this call.
                val r = Timer()
                r.schedule(object : TimerTask() {
                    override fun run() {
                        // The block hops to the main thread because views and the fragment manager
                        // must be touched there; if the activity is gone, nothing in it runs,
                        // onFinished included.
                        activity?.runOnUiThread {
                            setPinPadClickable(true)
                            // The task runs once; cancelling ends the timer's thread.
                            r.cancel()
                            onFinished()
                            // popBackStack is asynchronous and removes the top back-stack entry.
                            parentFragmentManager.popBackStack()
                        }
                    }
                }, 2000)
            } else {
        // With m2goConfig set, the pad closes at once with no icon.
        setPinPadClickable(true)
        onFinished()
        parentFragmentManager.popBackStack()
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults.
        arguments?.let {
            // getInt returns 0 when the key is absent, so pinLength is never null once arguments
            // exist.
            pinLength = it.getInt(ARG_PIN_LENGTH)
            val pinPadActionStringName = it.getString(ARG_PIN_PAD_ACTION)
            // valueOf throws IllegalArgumentException if the name is missing, since the empty
            // string matches no constant, or if it is unknown.
            pinPadAction = PinPadAction.valueOf(pinPadActionStringName ?: "")
            pinLengthObligatory = it.getBoolean(ARG_PIN_LENGTH_OBLIGATORY)
            // Overwrites any m2goConfig value set on the instance before onCreate.
            m2goConfig = it.getBoolean(ARG_M2GO_CONFIG)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container; the fragment attaches the returned root itself.
        binding = FragmentPinPadBinding.inflate(layoutInflater)

        // Only null entries get defaults, so labels set earlier through setSubtitles or
        // updateLabels take priority.
        if (subtitleConfig.created == null) {
            subtitleConfig.created = getString(R.string.create_pin_subtitle)
        }
        if (subtitleConfig.current == null) {
            subtitleConfig.current = getString(R.string.current_pin_subtitle)
        }
        if (subtitleConfig.change == null) {
            subtitleConfig.change = getString(R.string.change_pin_subtitle)
        }
        if (subtitleConfig.repeat == null) {
            subtitleConfig.repeat = getString(R.string.repeat_pin_subtitle)
        }
        if (subtitleConfig.verify == null) {
            subtitleConfig.verify = getString(R.string.verify_pin_subtitle)
        }


        // Setup pinpad
        viewModel.setSubtitles(subtitleConfig)
        // Length and fixed-length mode are set before performAction so that the first stage starts
        // with them.
        viewModel.setPinLength(pinLength)
        viewModel.setFixedLength(pinLengthObligatory)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.subtitle.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(SubtitleChangedHandler(this))
        )
        // Runs after the subtitle observer is registered, so the first stage's subtitle reaches
        // the view.
        viewModel.performAction(pinPadAction)
        viewModel.pin.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(TypedPinChangedHandler(this))
        )

        // Each key gets its own listener class that holds this fragment.
        binding!!.pinPadLlNumbers.pinPadBt0.setOnClickListener(
            Digit0ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt1.setOnClickListener(
            Digit1ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt2.setOnClickListener(
            Digit2ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt3.setOnClickListener(
            Digit3ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt4.setOnClickListener(
            Digit4ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt5.setOnClickListener(
            Digit5ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt6.setOnClickListener(
            Digit6ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt7.setOnClickListener(
            Digit7ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt8.setOnClickListener(
            Digit8ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBt9.setOnClickListener(
            Digit9ClickListener(this)
        )
        binding!!.pinPadLlNumbers.pinPadBtBackspace.setOnClickListener(
            BackspaceClickListener(this)
        )

        // The close icon gets the back listener.
        binding!!.pinPadIvClose.setOnClickListener(BackClickListener(this))
        // Same forgot-PIN rule as handleResult, applied to the opening action.
        if (pinPadAction == PinPadAction.REPEAT_PIN) {
            showForgotPin()
        } else {
            binding!!.pinPadTvForgotPin.visibility = View.GONE
        }

        // The entered PIN dots are laid out horizontally.
        val layoutManager1 = LinearLayoutManager(requireContext())
        layoutManager1.orientation = RecyclerView.HORIZONTAL

        binding!!.pinPadRvPin.setHasFixedSize(false)
        binding!!.pinPadRvPin.layoutManager = layoutManager1
        sliderHeight = binding!!.sliderGradinet.layoutParams.height
        if (pinLength != null) {
            // Example: with sliderHeight 44 and pinLength 4, the margin is 44*2*3 = 264 and the
            // width is 308; each extra digit adds two heights.
            val sliderMargin = sliderHeight * 2 * (pinLength!! - 1)
            val desiredWidth = sliderHeight + sliderMargin

            // Set width for main image
            binding!!.sliderGradinet.layoutParams.width = desiredWidth
            // Assigning the params back to the view requests a new layout, so the changed width
            // takes effect.
            binding!!.sliderGradinet.layoutParams =
                binding!!.sliderGradinet.layoutParams
            // The gradient piece stays one slider height wide.
            binding!!.sliderPartOfGradient.layoutParams.width =
                sliderHeight

            // Set width for pin gradient slider
            binding!!.sliderResizedContainer.layoutParams.width = desiredWidth
            binding!!.sliderResizedContainer.layoutParams =
                binding!!.sliderResizedContainer.layoutParams
        }
        if (closeIcon != null) {
            binding!!.pinPadIvClose.setImageDrawable(closeIcon)
        }
        // In biometric mode the close button is hidden and the backspace key gets the configured
        // icon; the cast throws ClassCastException if that view is not a MaterialButton.
        if (biometricMode) {
            binding!!.pinPadIvClose.visibility = View.GONE
            (binding!!.pinPadLlNumbers.pinPadBtBackspace as MaterialButton).icon = ContextCompat.getDrawable(
                requireContext(),
                pinPadBiometricConfiguration.iconId
            )
            binding!!.userPhoto.visibility = View.VISIBLE
            // Replaces the backspace listener set above, so backspace no longer deletes.
            binding!!.pinPadLlNumbers.pinPadBtBackspace.setOnClickListener(
                BiometricClickListener(this)
            )
            // The image string is Base64-decoded to bytes, which Glide loads with the user-photo
            // options; bad Base64 makes decode throw IllegalArgumentException.
            this.let { Glide.with(it) }.load(Base64.decode(pinPadBiometricConfiguration.image, Base64.DEFAULT)).apply(
                UserPhotoOptions.create()).into(binding!!.userPhoto)
        }

        return binding!!.root
    }



    /** Where the subtitle sits; kept as the Gravity value the subtitle view takes. */
    var subtitleGravity: SubtitleGravity
        get() = SubtitleGravity.fromGravity(viewGravity)
        set(value) {
            // Uses a safe call, so before the view exists only the stored value changes.
            viewGravity = value.gravity
            binding?.pinPadTvSubtitle?.gravity = value.gravity
        }

    /**
     * The JVM name keeps this method from clashing with the property's generated
     * setSubtitleGravity setter.
     */
    @JvmName("applySubtitleGravity")
    fun setSubtitleGravity(gravity: SubtitleGravity) {
        subtitleGravity = gravity
    }

    /**
     * Sets the subtitle of the stage the pad opens on (verify for REPEAT_PIN, create for
     * CREATE_PIN, change for CHANGE_PIN); when the view is already shown, it shows at once.
     */
    fun updateLabels(subtitle: String? = null) {
        // A null subtitle is ignored, leaving the config unchanged.
        if (subtitle == null) return
        // Falls back to the arguments when called before onCreate has parsed the action.
        val action = pinPadAction
            ?: arguments?.getString(ARG_PIN_PAD_ACTION)?.let { PinPadAction.valueOf(it) }
        // Any action other than CREATE_PIN or CHANGE_PIN, including null, sets the verify label.
        when (action) {
            PinPadAction.CREATE_PIN -> subtitleConfig.created = subtitle
            PinPadAction.CHANGE_PIN -> subtitleConfig.change = subtitle
            else -> subtitleConfig.verify = subtitle
        }
        // Before the view exists, the label is only stored, and onCreateView passes it to the view
        // model later.
        if (binding != null) {
            viewModel.subtitle.postValue(subtitle)
        }
    }

    /** The subtitle of the pad's opening stage, under the name the account screen passes it. */
    fun setSubtitles(secondarySubtitle: String?) {
        // Delegates so a null argument is likewise ignored.
        updateLabels(subtitle = secondarySubtitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val ARG_PIN_LENGTH = "ARG_PIN_LENGTH"
        private const val ARG_PIN_PAD_ACTION = "ARG_PIN_PAD_ACTION"
        private const val ARG_PIN_LENGTH_OBLIGATORY = "ARG_PIN_LENGTH_OBLIGATORY"
        private const val ARG_M2GO_CONFIG = "ARG_M2GO_CONFIG"

        /**
         * The bundle always stores a fixed PIN length and m2goConfig as true.
         */
        fun newInstance(
            pinPadCallback: ConfigListener,
            pinLength: Int,
            initPinPadAction: PinPadAction
        ): PinPadFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_PIN_LENGTH, pinLength)
            bundle.putString(
                ARG_PIN_PAD_ACTION,
                initPinPadAction.name
            )
            bundle.putBoolean(
                ARG_PIN_LENGTH_OBLIGATORY,
                true
            )
            bundle.putBoolean(
                ARG_M2GO_CONFIG,
                true
            )
            val fragment = PinPadFragment()
            // Set on the instance directly, not through the bundle.
            fragment.callback = pinPadCallback
            fragment.arguments = bundle
            return fragment
        }

        /** The builder for verify-only pads (named listener/pinCount arguments). */
        @JvmField
        val factory = PinPadFactory

        /** A pad that opens asking for the PIN (the verify stage). */
        fun newInstance(
            pinPadCallback: ConfigListener,
            pinLength: Int
        ): PinPadFragment = newInstance(pinPadCallback, pinLength, PinPadAction.REPEAT_PIN)

        /**
         * [newInstance] for callers that pass the first action's number (see [PinPadAction.code]).
         */
        fun newInstance(
            pinPadCallback: ConfigListener,
            pinLength: Int,
            initPinPadAction: Int
        ): PinPadFragment = newInstance(
            pinPadCallback,
            pinLength,
            PinPadAction.fromCode(initPinPadAction) ?: throw IllegalArgumentException("undefined action: $initPinPadAction")
        )

    }
}
