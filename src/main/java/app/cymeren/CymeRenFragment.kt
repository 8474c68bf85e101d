package app.cymeren

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.databinding.FragmentBottomProgressSheeetBinding
import app.feature.FeatureFlags
import app.logarchive.LogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.fenteto.innompa.m2go.R

/**
 * Kotlin form of the bottom sheet that shows a loading, success, fail or warning state (the
 * decompiled Java form beside it can't serve the named-argument calls of the Kotlin callers).
 * Finished states hide through a CountDownTimer that onStop pauses and onResume restarts from the
 * whole seconds left.
 */
class CymeRenFragment : ManagedBottomSheetFragment() {

    @JvmField
    var binding: FragmentBottomProgressSheeetBinding? = null

    lateinit var logRepository: LogManager

    lateinit var featureManager: FeatureFlags

    @JvmField
    var title: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var additionalInfoTitle: String? = null
    @JvmField
    var additionalInfoMessage: String? = null
    @JvmField
    var textLink: String? = null

    /** The sheet's link text (see [textLink]), in the call form the Java finish callbacks use. */
    fun textLink(): String? = textLink

    /** Null only when the sheet has no arguments; then 2000 ms is used. */
    @JvmField
    var delayHide: Long? = null

    /** Runs when a finished state hides by its timer. */
    @JvmField
    var onHideCallback: (() -> Unit)? = null

    @JvmField
    var secondsRemaining: Long? = null

    @JvmField
    var countDownTimer: CountDownTimer? = null

    @JvmField
    var progressState: ProgressState = ProgressState.LOADING

    @JvmField
    var infoNumbers: List<String> = emptyList()

    @JvmField
    var shouldHideDialog: Boolean = true

    @JvmField
    var showIcon: Boolean = true

    /** Runs when the link row is tapped. */
    @JvmField
    var onCancelCallback: () -> Unit = {}

    /** Runs once the sheet is destroyed, after its timer is cancelled. */
    @JvmField
    var onDestroyCallback: () -> Unit = {}

    /**
     * Builds the sheets. One signature serves every caller: the named parameters after showIcon
     * are the other names callers give the same arguments (state/outcome for progressState,
     * header for title, description/desc/subtitle/content/messageContent/details/cta for
     * message, the delay and list names for delayHide and listOfInfoNumbers).
     */
    companion object CymeRenFactory {

        /** The companion under the name Java callers read it by. */
        @JvmField
        val Companion: CymeRenFactory = this

        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_PROGRESS_STATE = "ARG_PROGRESS_STATE"
        const val ARG_ADDITIONAL_INFO_TITLE = "ARG_ADDITIONAL_INFO_TITLE"
        const val ARG_ADDITIONAL_INFO_MESSAGE = "ARG_ADDITIONAL_INFO_MESSAGE"
        const val ARG_TEXT_LINK = "ARG_TEXT_LINK"
        const val ARG_DELAY_HIDE = "ARG_DELAY_HIDE"
        const val ARG_LIST_OF_INFO_NUMBERS = "ARG_LIST_OF_INFO_NUMBERS"
        const val SHOULD_HIDE_DIALOG = "SHOULD_HIDE_DIALOG"
        const val SHOW_ICON = "SHOW_ICON"

        const val DEFAULT_DELAY_HIDE = 2000L

        fun newInstance(
            title: String? = null,
            message: String? = null,
            progressState: ProgressState? = null,
            additionalInfoTitle: String? = null,
            additionalInfoMessage: String? = null,
            textLink: String? = null,
            delayHide: Long? = null,
            listOfInfoNumbers: List<String>? = null,
            shouldHideDialog: Boolean = true,
            showIcon: Boolean = true,
            state: ProgressState? = null,
            outcome: ProgressState? = null,
            header: String? = null,
            description: String? = null,
            desc: String? = null,
            subtitle: String? = null,
            content: String? = null,
            messageContent: String? = null,
            details: String? = null,
            cta: String? = null,
            duration: Long? = null,
            autoHideTime: Long? = null,
            autoHideDelay: Long? = null,
            autoDismissTimeMillis: Long? = null,
            hideDelay: Long? = null,
            delayToCloseMs: Long? = null,
            closeAfterMillis: Long? = null,
            timeout: Long? = null,
            infoNumbers: List<String>? = null,
            infoNumbersList: List<String>? = null,
            showHelp: List<String>? = null,
            conectionDown: List<String>? = null
        ): CymeRenFragment {
            val body = description ?: desc ?: subtitle ?: content ?: messageContent ?: details ?: cta
            val heading = title ?: header
            // A body given beside message makes message the heading when no title is given.
            val sheetTitle = heading ?: if (body != null) message else null
            val sheetMessage = if (heading == null && body != null) body else message ?: body
            return build(
                sheetTitle,
                sheetMessage,
                progressState ?: state ?: outcome ?: ProgressState.LOADING,
                additionalInfoTitle,
                additionalInfoMessage,
                textLink,
                delayHide ?: duration ?: autoHideTime ?: autoHideDelay ?: autoDismissTimeMillis
                    ?: hideDelay ?: delayToCloseMs ?: closeAfterMillis ?: timeout ?: DEFAULT_DELAY_HIDE,
                listOfInfoNumbers ?: infoNumbers ?: infoNumbersList ?: showHelp ?: conectionDown ?: emptyList(),
                shouldHideDialog,
                showIcon
            )
        }

        /**
         * The same sheet as newInstance, under the name some callers use; it takes only the
         * argument names those callers give and hands them on to newInstance.
         */
        fun create(
            title: String? = null,
            message: String? = null,
            progressState: ProgressState? = null,
            additionalInfoMessage: String? = null,
            state: ProgressState? = null,
            description: String? = null,
            desc: String? = null,
            content: String? = null,
            messageContent: String? = null,
            autoHideDelay: Long? = null,
            autoDismissTimeMillis: Long? = null,
            infoNumbersList: List<String>? = null,
        ): CymeRenFragment = newInstance(
            title = title, message = message, progressState = progressState,
            additionalInfoMessage = additionalInfoMessage, state = state, description = description,
            desc = desc, content = content, messageContent = messageContent,
            autoHideDelay = autoHideDelay, autoDismissTimeMillis = autoDismissTimeMillis,
            infoNumbersList = infoNumbersList,
        )

        /** The same sheet as newInstance, for callers that name a header or details. */
        fun cymeRen(
            header: String? = null,
            details: String? = null,
            state: ProgressState? = null
        ): CymeRenFragment = newInstance(header = header, details = details, state = state)

        /**
         * The form the Java callers use: each set bit of defaults selects the default value of
         * the matching argument (bit 0x1 title .. 0x80 the list); shouldHideDialog and showIcon
         * are true only when their bits 0x100 and 0x200 are set.
         */
        fun newInstance(
            factory: CymeRenFactory,
            title: String?,
            message: String?,
            progressState: ProgressState?,
            additionalInfoTitle: String?,
            additionalInfoMessage: String?,
            textLink: String?,
            delayHide: Long,
            listOfInfoNumbers: List<*>?,
            defaults: Int
        ): CymeRenFragment = factory.build(
            if (defaults and 0x1 != 0) null else title,
            if (defaults and 0x2 != 0) null else message,
            if (defaults and 0x4 != 0) ProgressState.LOADING else progressState ?: ProgressState.LOADING,
            if (defaults and 0x8 != 0) null else additionalInfoTitle,
            if (defaults and 0x10 != 0) null else additionalInfoMessage,
            if (defaults and 0x20 != 0) null else textLink,
            if (defaults and 0x40 != 0) DEFAULT_DELAY_HIDE else delayHide,
            if (defaults and 0x80 != 0) emptyList() else listOfInfoNumbers.orEmpty().map { it.toString() },
            defaults and 0x100 != 0,
            defaults and 0x200 != 0
        )

        /** The Java form of create; see the Java form of newInstance. */
        fun create(
            factory: CymeRenFactory,
            title: String?,
            message: String?,
            progressState: ProgressState?,
            additionalInfoTitle: String?,
            additionalInfoMessage: String?,
            textLink: String?,
            delayHide: Long,
            listOfInfoNumbers: List<*>?,
            defaults: Int
        ): CymeRenFragment = newInstance(
            factory, title, message, progressState, additionalInfoTitle, additionalInfoMessage,
            textLink, delayHide, listOfInfoNumbers, defaults
        )

        private fun build(
            title: String?,
            message: String?,
            progressState: ProgressState,
            additionalInfoTitle: String?,
            additionalInfoMessage: String?,
            textLink: String?,
            delayHide: Long,
            listOfInfoNumbers: List<String>,
            shouldHideDialog: Boolean,
            showIcon: Boolean
        ): CymeRenFragment = CymeRenFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_PROGRESS_STATE to progressState,
                ARG_ADDITIONAL_INFO_TITLE to additionalInfoTitle,
                ARG_ADDITIONAL_INFO_MESSAGE to additionalInfoMessage,
                ARG_TEXT_LINK to textLink,
                ARG_DELAY_HIDE to delayHide,
                // An ArrayList, since onCreate reads it back with getStringArrayList.
                ARG_LIST_OF_INFO_NUMBERS to ArrayList(listOfInfoNumbers),
                SHOULD_HIDE_DIALOG to shouldHideDialog,
                SHOW_ICON to showIcon
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Not cancellable while loading; finished states make it cancellable.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: return
        title = args.getString(ARG_TITLE)
        message = args.getString(ARG_MESSAGE)
        // A missing state keeps the LOADING default.
        (args.getSerializable(ARG_PROGRESS_STATE) as? ProgressState)?.let { progressState = it }
        additionalInfoTitle = args.getString(ARG_ADDITIONAL_INFO_TITLE)
        additionalInfoMessage = args.getString(ARG_ADDITIONAL_INFO_MESSAGE)
        textLink = args.getString(ARG_TEXT_LINK)
        delayHide = args.getLong(ARG_DELAY_HIDE, DEFAULT_DELAY_HIDE)
        shouldHideDialog = args.getBoolean(SHOULD_HIDE_DIALOG, true)
        showIcon = args.getBoolean(SHOW_ICON, true)
        // An empty or missing list keeps the current infoNumbers.
        runCatching { args.getStringArrayList(ARG_LIST_OF_INFO_NUMBERS) }.getOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let { infoNumbers = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = FragmentBottomProgressSheeetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // FLAG_SECURE keeps the sheet out of screenshots unless the feature allows them.
        if (!featureManager.screenshotEnabled) {
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        return dialog
    }

    /** Whether the sheet is still attached to a context. */
    fun hasContext(): Boolean = context != null

    /** Starts an activity for the intent from the sheet. */
    fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * delay is in milliseconds and ticks come every second. Each call stores the new timer in
     * countDownTimer; the sheet dismisses itself when the timer ends while its view is started.
     */
    fun startTimer(delay: Long, onFinished: (() -> Unit)?) {
        countDownTimer = object : CountDownTimer(delay, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Kept so the timer can be resumed with the remaining time.
                secondsRemaining = millisUntilFinished / 1000L
            }

            override fun onFinish() {
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    onFinished?.invoke()
                    dismiss()
                }
            }
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        when (progressState) {
            ProgressState.LOADING -> {
                b.bottomCymeRenMessageTv.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
                b.bottomCymeRenMessageTv.text = message
            }
            ProgressState.SUCCESS -> {
                isCancelable = true
                b.bottomCymeRenTv.text = title ?: context?.getString(R.string.success)
                // The animation keeps its layout space while the result icon is shown.
                b.bottomCymeRenIv.visibility = View.INVISIBLE
                b.bottomCymeRenIvIcon.visibility = View.VISIBLE
                b.bottomCymeRenIvIcon.setImageResource(R.drawable.ic_success)
                showTexts(b)
                // Success always hides by timer, whatever shouldHideDialog says.
                startTimer(delayHide ?: DEFAULT_DELAY_HIDE) { onHideCallback?.invoke() }
                logRepository.recordScreen("${CymeRenFragment::class.java.simpleName} success: $title")
            }
            ProgressState.FAIL, ProgressState.WARNING -> {
                isCancelable = true
                b.bottomCymeRenTv.text = title ?: context?.getString(R.string.bottom_sheet_error_title)
                b.bottomCymeRenTv.visibility = View.VISIBLE
                b.bottomCymeRenIv.visibility = View.INVISIBLE
                b.bottomCymeRenIvIcon.visibility = View.VISIBLE
                if (showIcon) {
                    b.bottomCymeRenIvIcon.setImageResource(
                        if (progressState == ProgressState.WARNING) R.drawable.ic_yellow_warning else R.drawable.ic_failed
                    )
                } else {
                    b.bottomCymeRenIconContainer.visibility = View.GONE
                }
                showTexts(b)
                showInfoNumbers(b)
                // Cleared after display, so a later run leaves the message hidden.
                message = null
                // Fail and warning hide by timer only when shouldHideDialog is set.
                if (shouldHideDialog) {
                    startTimer(delayHide ?: DEFAULT_DELAY_HIDE) { onHideCallback?.invoke() }
                }
                logRepository.recordScreen("${CymeRenFragment::class.java.simpleName} error: $title")
            }
        }
        // Set for every state, even when the link row stays hidden.
        b.bottomCymeRenLlLink.setOnClickListener { onCancelCallback() }
    }

    private fun showTexts(b: FragmentBottomProgressSheeetBinding) {
        b.bottomCymeRenMessageTv.text = message
        b.bottomCymeRenMessageTv.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Additional info shows only for a non-empty title.
        b.bottomCymeRenTvAdditionalContainer.visibility =
            if (additionalInfoTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.bottomCymeRenTvAdditionalTitle.text = additionalInfoTitle
        b.bottomCymeRenTvAdditionalDesc.text = additionalInfoMessage
        // Any non-null text, even an empty one, shows the link row.
        textLink?.let {
            b.bottomCymeRenLlLink.visibility = View.VISIBLE
            b.bottomCymeRenTvLink.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /** Each number becomes a centred, underlined line that dials it. */
    private fun showInfoNumbers(b: FragmentBottomProgressSheeetBinding) {
        val ctx = context
        if (ctx != null) {
            for (number in infoNumbers) {
                val numberView = TextView(ctx)
                numberView.text = number
                numberView.setPadding(0, 0, 0, 16)
                numberView.paintFlags = numberView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                numberView.setTextColor(ContextCompat.getColor(ctx, R.color.color_bottom_progress_sheet_text))
                numberView.gravity = Gravity.CENTER_HORIZONTAL
                numberView.setOnClickListener { dial(number) }
                b.bottomCymeRenLlInfo.addView(numberView)
            }
        }
        b.bottomCymeRenLlInfo.visibility = if (infoNumbers.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Dismisses the sheet while it still has a context, then opens the dialer on the number. */
    private fun dial(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$number"))
        if (hasContext()) {
            progressState = ProgressState.LOADING
            dismiss()
        }
        launchIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        // Only cancelled; secondsRemaining is kept so onResume can restart from it.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Null until the first tick, so a sheet paused before any tick, or one loading, is not
        // restarted.
        secondsRemaining?.let { seconds ->
            startTimer(seconds * 1000L) { onHideCallback?.invoke() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before onDestroyCallback runs, so no hide fires after destruction.
        countDownTimer?.cancel()
        onDestroyCallback()
    }
}
