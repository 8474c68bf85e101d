/*
 * Shows one report log on screen and lets the user answer it with text and an attachment. onCreate
 * reads the ReportLogModel extra, registers three result launchers and starts the model-to-UI
 * mapping in the view model's scope. initViews builds the views by hand into a MainScreenBinding.
 * loadData collects two view model flows while the activity is STARTED and writes each emission
 * into that binding. onOpen and onClose dismiss the photo sheet and start the camera or the
 * gallery picker. The binding must be assigned before either collector delivers a value, because
 * it is lateinit.
 */
package pl.fenteto.innompa.module.core.ui.application.report_log

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import ui.binding2.ConsentsRowBinding
import ui.binding2.MainScreenBinding
import ui.binding2.MultiLayoutBinding
import ui.binding2.MultiStateBinding
import app.claim.model.ReportLogModel
import app.ui.base.ClickHandler
import extensions.setVisible
import app.repository.AttachmentCache
import app.events.MainViewModelHelper
import helpers.setClickAction
import app.ui3.LifecycleListener
import app.ui3.PhotoDialogFragment
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.reportlog.work.AddAttachmentClickListener
import app.reportlog.work.ButtonEnablingTextWatcher
import app.reportlog.work.CloseOverlayAction
import app.reportlog.work.MapReportLogToUiContinuation
import app.reportlog.work.OpenAttachmentAction
import app.reportlog.work.ReportLogActivityBase
import app.reportlog.work.ReportLogAttachmentAdapter
import app.reportlog.work.ReportLogResultCallback
import app.reportlog.work.ShowLogDetailsAction
import app.reportlog.work.StartExportAction
import app.reportlog.work.TakePictureIntentCoroutine
import app.resources.StringResources
import java.io.File
import pl.fenteto.innompa.m2go.R

class ReportLogActivity : ReportLogActivityBase(), LifecycleListener {

    /**
     * Static helpers that take the activity as an explicit argument instead of using an instance
     * receiver.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openFilePreview(activity: ReportLogActivity, path: String) {
            // The authority string must match a FileProvider declared in the manifest, and the
            // file must lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            val photoUri: Uri =
                FileProvider.getUriForFile(activity, "pl.fenteto.innompa.m2go.provider", File(path))
            val mime = AttachmentCache.getMimeType(path)
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(photoUri, mime)
                // Assigning flags replaces any flags set earlier, so the read grant has to be
                // added after this line; if the two lines were swapped, the viewer would lose read
                // access to the URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also {
                // resolveActivity returns null when no installed app handles this URI and MIME
                // type; calling startActivity in that case would throw ActivityNotFoundException.
                if (it.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(it)
                } else {
                    CymeRenFragment.create(
                        activity.getString(R.string.report_log_preview_error),
                        progressState = ProgressState.FAIL
                    )
                        .show(activity.supportFragmentManager, "BottomCymeRen")
                }
            }
        }

        /**
         * Hides the progress view first, so the error sheet is not shown on top of a running
         * progress animation.
         */
        fun showErrorSheet(activity: ReportLogActivity, message: String) {
            activity.binding.progressView.setVisible(false)
            val cymeRen = CymeRenFragment.create(message, progressState = ProgressState.FAIL)
            cymeRen.show(
                activity.supportFragmentManager,
                "BottomCymeRen"
            )
            // The sheet instance is passed into its own hide callback, which is assigned once show
            // has been called.
            cymeRen.onHideCallback = CloseOverlayAction(cymeRen)
        }
    }

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes while the views are rebuilt.
     */
    val viewModel by viewModels<ReportLogViewModel>()
    /**
     * A single lazily created adapter is reused by every UI model emission; each emission only
     * replaces its items.
     */
    private val adapter by lazy { ReportLogAttachmentAdapter() }
    /**
     * Stays null when the intent has no extra under this key or the extra is not a ReportLogModel.
     */
    @JvmField var reportLogModel: ReportLogModel? = null
    lateinit var binding: MainScreenBinding
    /**
     * Dismissed at the start of onOpen and onClose; the safe call makes that a no-op while no
     * sheet is set.
     */
    @JvmField var bottomSheet: PhotoDialogFragment? = null
    /**
     * These launchers are registered in onCreate, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private lateinit var photoFromGalleryResultLauncher: ActivityResultLauncher<Intent>
    lateinit var filePickResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the last watcher added to the input field, so the next emission can remove it before
     * adding a new one; without this, listeners would pile up, one per emission.
     */
    private var reportInputWatcher: ButtonEnablingTextWatcher? = null

    override fun initViews() {
        // Looks up a child view and fails the way generated view bindings do when it is missing.
        fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(id)
                )

        // Inflated without a parent; setContentView attaches the root later through the binding.
        val base = layoutInflater.inflate(R.layout.activity_report_log, null, false)
        // The additional-info block is looked up first, and its own children are then searched
        // only inside that block.
        val buttons = base.requireChild<View>(R.id.report_log_additional_info)
        val button = buttons.requireChild<MaterialButton>(R.id.additional_info_attachments)
        val obligatory = buttons.requireChild<TextView>(R.id.additional_info_obligatory)
        val send = buttons.requireChild<Button>(R.id.additional_info_send)
        val title = buttons.requireChild<TextView>(R.id.additional_info_tv)
        val input = buttons.requireChild<TextInputEditText>(R.id.additional_info_user_input_et)
        val inputTil = buttons.requireChild<TextInputLayout>(R.id.additional_info_user_input_til)
        val image = buttons.requireChild<ImageView>(R.id.additional_info_warning_iv)
        // The ConstraintLayout cast throws ClassCastException if the included layout's root is any
        // other type; loadData later casts this object back to MultiStateBinding.
        val additionalInfoRequired = MultiStateBinding(
            buttons as ConstraintLayout,
            button,
            obligatory,
            send,
            title,
            input,
            inputTil,
            image
        )
        val reportLogClose = base.requireChild<ImageView>(R.id.report_log_close)
        val consents = base.requireChild<View>(R.id.report_log_company_response)
        val companyResponseDate =
            consents.requireChild<MaterialTextView>(R.id.company_response_date)
        val companyResponseDescription =
            consents.requireChild<MaterialTextView>(R.id.company_response_description)
        val companyResponseFrom =
            consents.requireChild<MaterialTextView>(R.id.company_response_from)
        val companyResponseIcon = consents.requireChild<ImageView>(R.id.company_response_icon)
        // loadData reads this object back as groupTwo and casts it to ConsentsRowBinding.
        val companyResponse = ConsentsRowBinding(
            consents as ConstraintLayout,
            companyResponseDate,
            companyResponseDescription,
            companyResponseFrom,
            companyResponseIcon,
            5
        )
        val reportLogInfo = base.requireChild<ImageView>(R.id.report_log_info)
        val reportLogProgress = base.requireChild<LottieAnimationView>(R.id.report_log_progress)
        val claim = base.requireChild<View>(R.id.report_log_sent_claim)
        val reportLogRecyclerView = claim.requireChild<RecyclerView>(R.id.sent_claim_attachments_rv)
        val sentClaimContent = claim.requireChild<MaterialTextView>(R.id.sent_claim_content)
        val sentClaimDate = claim.requireChild<MaterialTextView>(R.id.sent_claim_date_tv)
        val sentClaimExpectations =
            claim.requireChild<MaterialTextView>(R.id.sent_claim_expectations)
        val sentClaimFrom = claim.requireChild<MaterialTextView>(R.id.sent_claim_from_tv)
        val sentClaimIcon = claim.requireChild<ImageView>(R.id.sent_claim_user_iv)
        // loadData reads this object back as groupThree and casts it to MultiLayoutBinding, so the
        // concrete types passed here must match those casts.
        val sentClaim = MultiLayoutBinding(
            claim as ConstraintLayout,
            reportLogRecyclerView,
            sentClaimContent,
            sentClaimDate as View,
            sentClaimExpectations,
            sentClaimFrom,
            sentClaimIcon,
            7
        )
        val spacer = base.requireChild<LinearLayout>(R.id.report_log_spacer)
        val reportLogStatus = base.requireChild<MaterialTextView>(R.id.report_log_status)
        val reportLogTitle = base.requireChild<TextView>(R.id.report_log_title)
        val root = base.requireChild<ConstraintLayout>(R.id.report_log_toolbar_container)
        // Every required view has been found at this point; a missing ID would already have thrown
        // before the binding is built.
        binding = MainScreenBinding(
            base as ConstraintLayout,
            additionalInfoRequired,
            reportLogClose,
            companyResponse,
            reportLogInfo,
            reportLogProgress,
            sentClaim,
            spacer,
            reportLogStatus,
            reportLogTitle,
            root
        )
        setContentView(binding.resolveRoot())
    }

    override fun loadData() {
        // repeatOnLifecycle cancels its block when the activity stops and runs it again on the
        // next start, so both flows are collected afresh after each return to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect does not return until
                // its flow completes and would otherwise block the second collector.
                launch {
                    viewModel.reportLogsState
                        .onEach { uiModel ->
                            binding.run {
                                // Each emission rewrites the whole screen, so click listeners and
                                // the adapter wiring below are set again every time.
                                titleText.text = uiModel.title

                                iconOne.setOnClickListener(ClickHandler(6, this@ReportLogActivity))
                                (detailText as MaterialTextView).text = uiModel.status
                                detailText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@ReportLogActivity,
                                        uiModel.statusBackground
                                    )
                                )
                                iconTwo.setClickAction(ShowLogDetailsAction(this@ReportLogActivity))

                                (groupThree as MultiLayoutBinding).run {
                                    // The photo is loaded only when the URL is non-empty;
                                    // otherwise the image view keeps whatever it showed before.
                                    if (uiModel.userPhoto.isNotEmpty()) {
                                        Glide.with(this@ReportLogActivity)
                                            .load(uiModel.userPhoto)
                                            .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                                            .into(titleView as ImageView)
                                    }
                                    (tertiaryView as MaterialTextView).text =
                                        uiModel.content
                                    (secondaryView as MaterialTextView).text =
                                        uiModel.claimDate
                                    // The expectations view is hidden when the text is empty, and
                                    // the formatted string is set only when there is something to
                                    // show.
                                    inputField.setVisible(
                                        uiModel
                                            .expectations
                                            .isNotEmpty()
                                    )
                                    if (uiModel.expectations.isNotEmpty()) {
                                        (inputField as MaterialTextView).text = getString(
                                            R.string.report_log_fragment_expectations,
                                            uiModel.expectations
                                        )
                                    }

                                    // The listener and the adapter assignment are repeated on
                                    // every emission, but they always point at the same adapter
                                    // instance.
                                    adapter.onItemSelected = OpenAttachmentAction(this@ReportLogActivity)

                                    (primaryView as RecyclerView).adapter = adapter
                                    adapter.setItems(uiModel.attachments)
                                }

                                // Both fields must be non-null and non-empty. For example, a
                                // response of "ok" with a null date hides the section.
                                val showCompanyResponse =
                                    !uiModel.response.isNullOrEmpty() &&
                                            !uiModel.responseDate.isNullOrEmpty()

                                // The separate panel and the response row's root are both switched
                                // by the same flag, so they are always shown or hidden together.
                                panelOne.visibility = if (showCompanyResponse) View.VISIBLE else View.GONE

                                (groupTwo as ConsentsRowBinding).run {
                                    this.resolveRoot().visibility =
                                        if (showCompanyResponse) View.VISIBLE else View.GONE
                                    (switchOne as MaterialTextView).text = uiModel.responseDate
                                    (documentText as MaterialTextView).text = uiModel.response
                                }

                                (groupOne as MultiStateBinding).run {

                                    // The whole additional-info section is GONE unless the model
                                    // asks for extra information.
                                    this.resolveRoot().visibility =
                                        if (!uiModel.additionalInfoRequired) View.GONE else View.VISIBLE

                                    (this.contentCard as TextInputEditText).filters = uiModel.userInputFilters
                                    reportInputWatcher?.let {
                                        this.contentCard.removeTextChangedListener(it)
                                    }
                                    // The new watcher receives this MultiStateBinding, so it works
                                    // on the views of this section.
                                    val watcher = ButtonEnablingTextWatcher(this)
                                    reportInputWatcher = watcher
                                    this.contentCard.addTextChangedListener(
                                        watcher
                                    )
                                    this.buttonOne.setClickAction(
                                        StartExportAction(
                                            this@ReportLogActivity
                                        )
                                    )
                                    this.contentView.setClickAction(
                                        AddAttachmentClickListener(this@ReportLogActivity)
                                    )
                                }
                            }
                        }
                        .catch {
                            // catch only sees failures raised upstream of it, and after it runs
                            // the flow completes, so this collector stays finished until the next
                            // STARTED restart launches it again.
                            viewModel.logError("reportLogUiModel error")
                        }
                        .collect()
                }

                launch {
                    // A null value labels the attachment button with the default text; any
                    // non-null value switches the label to the attachment-set text.
                    viewModel.logDetailsState
                        .onEach {
                            ((binding.groupOne as MultiStateBinding).contentView as MaterialButton).text =
                                StringResources.getString(
                                    viewModel.stringResourceProvider, if (it == null)
                                        R.string.claim_attachments
                                    else
                                        R.string.report_log_attachment_set
                                )
                        }
                        .catch {
                            viewModel.logError("attachmentToSend error")
                        }
                        .collect()
                }
            }
        }
    }

    override fun onOpen() {
        // The sheet is dismissed before the camera starts or the permission prompt is shown.
        bottomSheet?.dismiss()
        if (MainViewModelHelper.hasPermission(this)) {
            // The picture-taking coroutine runs in lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { with(TakePictureIntentCoroutine(this@ReportLogActivity)) { invoke() } }
        } else {
            // The answer to this request goes to the ReportLogResultCallback registered with 2 in
            // onCreate.
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onClose() {
        bottomSheet?.dismiss()
        val gallery = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        photoFromGalleryResultLauncher.launch(gallery)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read twice: first to check its type, then to store it. If it is missing or
        // of another type, reportLogModel stays null and the mapping below receives null.
        if (intent.getParcelableExtra<Parcelable>("INTENT_REPORT_LOG_MODEL") is ReportLogModel) {
            reportLogModel = intent.getParcelableExtra("INTENT_REPORT_LOG_MODEL")
        }

        // All three launchers share one callback class, and each gets a distinct integer; the
        // casts are unchecked and only tell the compiler each result type.
        photoFromGalleryResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ReportLogResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
            )

        // Unlike the other two launchers, this one is not private, so code outside this class can
        // launch it.
        filePickResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ReportLogResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
            )

        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ReportLogResultCallback(this, 2) as ActivityResultCallback<Boolean>
            )

        // The collectors are set up before the mapping starts, but they only run once the activity
        // is STARTED. By then binding must already be set by setupViews, or the lateinit access
        // throws.
        // This runs in viewModelScope, so the mapping is not cancelled when the activity is
        // destroyed, for example on rotation.
        viewModel.viewModelScope.launch(block = MapReportLogToUiContinuation(reportLogModel, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
