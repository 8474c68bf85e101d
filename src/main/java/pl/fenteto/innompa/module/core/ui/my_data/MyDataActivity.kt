/*
 * Shows and edits the signed-in client's personal, phone, billing and photo data on one screen.
 * bindContentView inflates the layout, sets up the bottom menu and network banner and registers
 * the permission and result launchers. bindViewModel starts the data loads and observes
 * clientDataLiveData and userBillingLiveData, and those observers write the formatted labels.
 * loadData attaches the edit click handlers, each of which opens a dialog fragment that reloads
 * user data when dismissed. The photo flow runs from showPhotoDialog to onOpen or onClose, then
 * through a launcher into MyDataResultHandler.
 */
package pl.fenteto.innompa.module.core.ui.my_data

import app.ui.base.getAccessOnlyForOwnerWarning
import android.Manifest
import app.mydata.fetchUserBilling
import app.mydata.MyDataResultHandler
import app.mydata.checkDataConfirmationCoroutine
import android.content.Intent
import android.provider.MediaStore
import android.util.Base64
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.mydata.MyDataActivityBase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ActivityMyDataBinding
import app.bottomdialog.BottomDialogFragment
import app.ui.mydata.EditInvoiceDataFragment
import app.ui.mydata.EditPersonalDataFragment
import app.ui.mydata.EditPhoneNumberFragment
import extensions.setSafeOnClickListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import availability.Availability
import app.ui3.LifecycleListener
import app.ui3.PhotoDialogFragment
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState

class MyDataActivity : MyDataActivityBase(), LifecycleListener, MyDataViewModel.LoadUserDataCallback {

    @JvmField var photoDialog: PhotoDialogFragment? = null
    lateinit var binding: ActivityMyDataBinding

    val viewModel: MyDataViewModel by viewModels()

    /**
     * Both launchers stay null until bindContentView registers them, so the ?.launch calls before
     * that do nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The results of these two launchers go to MyDataResultHandler, built with 2 and 3
     * respectively.
     */
    @JvmField var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var fileLauncher: ActivityResultLauncher<Intent>? = null

    override fun bindContentView() {
        binding = ActivityMyDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.logScreen("MyDataActivity screen")
        lifecycleScope.launch {
            viewModel.menuNavigator.setUpMenu(
                binding.menuBottomComponent,
                this@MyDataActivity,
                5,
                ::getAccessOnlyForOwnerWarning
            )
        }

        binding.menuBottomComponent.setScope(lifecycleScope)
        // A missing intent or a missing extra both give false. When this is true, bindViewModel
        // disables the photo, id, name, phone and billing views and greys their text.
        viewModel.isBlockAllInputs = intent?.getBooleanExtra("BLOCK_ALL_INPUTS", false) ?: false

        viewModel.observeNetworkState().onEach { availability ->
            when (availability) {
                // These three states show the offline banner and disable the planner in the bottom
                // menu. Any other state hides the banner and enables the planner again.
                Availability.LOST, Availability.UNAVAILABLE, Availability.LOSING -> {
                    binding.wifiBanner.setBannerVisible(true)
                    binding.menuBottomComponent.setPlannerEnabled(false)
                }
                else -> {
                    binding.wifiBanner.setBannerVisible(false)
                    binding.menuBottomComponent.setPlannerEnabled(true)
                }
            }
        }.launchIn(lifecycleScope)

        // AndroidX requires these launchers to be registered before the activity reaches STARTED,
        // so these calls have to stay in this early setup path.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onPermissionResult(isGranted)
        }

        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { MyDataResultHandler(this, 1).onActivityResult(it) }

        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { MyDataResultHandler(this, 2).onActivityResult(it) }

        fileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { MyDataResultHandler(this, 3).onActivityResult(it) }
    }

    /**
     * A denied permission does nothing. A granted one calls onOpen again, which now passes its
     * permission check and launches the camera.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted)
            onOpen()
    }

    /**
     * Cancel only dismisses the dialog. OK dismisses it first and then runs onConfirm, so
     * onConfirm never runs on cancel.
     */
    fun showEditDataWarning(onConfirm: () -> Unit) {
        val dialog = BottomDialogFragment.newInstance(
            BottomDialogFragment.Mode.OK_CANCEL,
            getString(R.string.personalize_edit_data_warning_title),
            getString(R.string.personalize_edit_data_warning_desc),
            getString(R.string.my_data_not_confirmed_warning_yes),
            getString(R.string.my_data_not_confirmed_warning_no),
            BottomDialogFragment.Style.IMPORTANT
        )
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnOkClick {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show(supportFragmentManager, "BottomDialogFragmentTag")
    }

    /**
     * Only the first name and surname go into the arguments. On dismiss, user data is reloaded
     * with this activity passed as the load callback.
     */
    fun showEditPersonalDataDialog(clientId: Int, clientData: MyDataViewModel.ClientData) {
        val personalData = EditPersonalDataFragmentViewModel.ClientNameData(clientData.firstName, clientData.surName)
        val dialogFragment = EditPersonalDataFragment()
        dialogFragment.onDismiss = { viewModel.loadUserData(this@MyDataActivity) }
        dialogFragment.arguments = bundleOf(
            "arg_client_id" to clientId,
            "ARG_CLIENT_DATA" to personalData
        )
        dialogFragment.show(supportFragmentManager, "EditPersonalDataBottomSheetDialogFragment")
    }

    /**
     * The new dialog is stored in photoDialog before it is shown. The photo goes through
     * toString(), so a null photo is passed as the text "null".
     */
    fun showPhotoDialog(clientData: MyDataViewModel.ClientData) {
        PhotoDialogFragment.newInstance(
            this,
            getString(R.string.update_photo),
            clientData.photo.toString()
        ).also { photoDialog = it }
            .show(supportFragmentManager, "PhotoDialogFragment")
    }

    /**
     * Each call starts a new coroutine. The confirmed and warning layouts are set as opposites, so
     * exactly one of them is visible.
     */
    private fun checkDataConfirmation() {
        lifecycleScope.launch {
            val isConfirmed = viewModel.isDataConfirmed()
            binding.myDataLlConfirmed.visibility = if (isConfirmed) View.VISIBLE else View.GONE
            binding.myDataLlWarning.visibility = if (isConfirmed) View.GONE else View.VISIBLE
            checkDataConfirmationCoroutine(this@MyDataActivity)
        }
    }

    /**
     * The client account id is always shown. When settings report saving, the name, nationality,
     * identifier, phone and billing rows are hidden and no edit listeners are attached.
     */
    override fun loadData() {
        binding.myDataTvClientId.text = viewModel.clientRepository.fetchClientAccountId().toString()
        if (viewModel.settings.isSaving()) {
            binding.myDataTvName.visibility = View.GONE
            binding.myDataTvTitlePersonalData.visibility = View.GONE
            binding.myDataTvNationality.visibility = View.GONE
            binding.myDataTvPesel.visibility = View.GONE
            binding.myDataTvPhone.visibility = View.GONE
            binding.myDataTvTitlePhone.visibility = View.GONE
            binding.myDataTvTitleBilling.visibility = View.GONE
            binding.myDataTvBilling.visibility = View.GONE
        } else {
            binding.myDataTvName.setSafeOnClickListener {
                lifecycleScope.launch {
                    // The click is ignored until both the client id and the client data are
                    // loaded.
                    // The edit warning shows only when the data is already confirmed.
                    bindClientData()
                }
            }

            binding.myDataTvPhone.setSafeOnClickListener {
                // The click does nothing until both the client data and the client id are loaded.
                // The copy with an empty photo is what goes into the arguments, so the photo
                // string does not travel with them. If contactType is null, "Mobile" is used.
                val clientData = viewModel.clientDataLiveData.value ?: return@setSafeOnClickListener
                val clientId = viewModel.clientId ?: return@setSafeOnClickListener
                val clientData2 = clientData.copy(photo = "")
                val contactType = viewModel.clientDataLiveData.value?.contactType ?: "Mobile"
                val dialogFragment = EditPhoneNumberFragment()
                dialogFragment.arguments = bundleOf(
                    "clientId" to clientId,
                    "clientData" to clientData2,
                    "contactType" to contactType
                )
                dialogFragment.onDismiss = { viewModel.loadUserData(this@MyDataActivity) }
                dialogFragment.show(supportFragmentManager, "EditPhoneNumberFragment")
            }

            binding.myDataTvBilling.setSafeOnClickListener {
                // This dialog gets no arguments. It only triggers a reload of user data when it is
                // dismissed.
                val dialogFragment = EditInvoiceDataFragment()
                dialogFragment.onDismiss = { viewModel.loadUserData(this@MyDataActivity) }
                dialogFragment.show(supportFragmentManager, "EditInvoiceDataBottomSheetDialogFragment")
            }
        }
    }

    override fun bindViewModel() {
        setSupportActionBar(binding.collapsingToolbarComponent.toolbar)
        binding.collapsingToolbarComponent.toolbar.title= getString(R.string.my_data_header)
        supportActionBar?.show()
        binding.collapsingToolbarComponent.toolbar.navigationIcon = getDrawable(R.drawable.ic_left_arrow_h)
        binding.collapsingToolbarComponent.collapsingToolbarLayout.setTitle(getString(R.string.my_data_header))

        // The views stay visible but are disabled, so they take no clicks. The neutral colour
        // marks them as inactive.
        if (viewModel.isBlockAllInputs) {
            binding.myDataIvPhoto.isEnabled = false
            binding.myDataTvClientId.isEnabled = false
            binding.myDataTvClientId.setTextColor(getColor(R.color.color_neutral_500))
            binding.myDataTvName.isEnabled = false
            binding.myDataTvName.setTextColor(getColor(R.color.color_neutral_500))
            binding.myDataTvPhone.isEnabled = false
            binding.myDataTvPhone.setTextColor(getColor(R.color.color_neutral_500))
            binding.myDataTvBilling.isEnabled = false
            binding.myDataTvBilling.setTextColor(getColor(R.color.color_neutral_500))
        }

        // No callback is passed to this load. The billing fetch runs in the view model's scope, so
        // it is tied to the ViewModel rather than to this activity's lifecycle.
        viewModel.loadUserData(null)
        viewModel.viewModelScope.launch {
            viewModel.fetchUserBilling()
        }

        // Every emission re-runs the confirmation check and rebuilds the name, nationality,
        // identifier, photo and phone labels from the new data.
        viewModel.clientDataLiveData.observe(this) { clientData ->
            checkDataConfirmation()
            binding.myDataTvName.text = getString(R.string.my_data_name_string, clientData.firstName, clientData.surName)

            // Only the exact value "POL" picks the Polish text. Any other value, including null,
            // picks the other-citizenship text.
            if (clientData.citizenship=="POL")
                binding.myDataTvNationality.setText(getString(R.string.my_data_polish_citizenship))
            else
                binding.myDataTvNationality.setText(getString(R.string.my_data_other_citizenship))

            val identifierLabel = clientData.idNumber

            // An id longer than four characters shows only its last five. For example,
            // "12345678901" gives "78901", and a five-character id is shown whole. Shorter ids use
            // the short template with the full value. A null or empty id shows only the plain
            // label.
            val identifierText = if (!identifierLabel.isNullOrEmpty()) {
                if (clientData.citizenship=="POL") {
                    if (identifierLabel.length > 4) {
                        val correctLabel = identifierLabel.substring(identifierLabel.length - 5)
                        getString(R.string.my_data_pesel_template, correctLabel)
                    } else
                        getString(R.string.my_data_short_pesel_template, identifierLabel)

                } else {
                    if (identifierLabel.length > 4) {
                        val correctLabel = identifierLabel.substring(identifierLabel.length - 5)
                        getString(R.string.my_data_document_template, correctLabel)
                    } else
                        getString(R.string.my_data_short_document_template, identifierLabel)
                }
            } else {
                if (clientData.citizenship=="POL")
                    getString(R.string.my_data_pesel)
                else
                    getString(R.string.my_data_document)
            }

            binding.myDataTvPesel.text = identifierText

            val photo: String? = clientData.photo
            // The photo is base64 image data, decoded and loaded with a circular crop. A null or
            // empty photo leaves the image view unchanged.
            if (photo != null && photo != "") {
                val decodedString = Base64.decode(photo, Base64.DEFAULT)

                Glide.with(this)
                    .load(decodedString)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.myDataIvPhoto)
            }

            // The listener is set on each emission and captures that emission's clientData. It is
            // attached only when settings allow editing.
            if (viewModel.settings.isEditable()) binding.myDataIvPhoto.setSafeOnClickListener {
                showPhotoDialog(clientData)
            }

            // Formats "<calling code> <9 digits>" as "<code> XXX XXX XXX"
            val phone = clientData.phoneNumber
            // Numbers of nine characters or fewer, numbers without a space, and a second part that
            // is not exactly nine digits all fall back to the placeholder text. For example, "+48
            // 123456789" looks up an entry starting with "48," and gives "+48 123 456 789". If no
            // entry matches, the prefix is replaced with "+48".
            val phoneNumber3 = if ((phone?.length ?: 0) > 9){
                if (phone != null && phone.contains(" ")){
                    val phoneInputs = phone.split(" ")
                    if (phoneInputs[1].length == 9) {
                        val prefix = phoneInputs[0]
                        val phoneNumber = phoneInputs[1]

                        val countryCodesArray = resources.getStringArray(R.array.CountryCodes)
                        val code = countryCodesArray.find { it.startsWith("${prefix.drop(1)},") }
                        val correctPrefix = if (code == null) "+48" else prefix

                        "$correctPrefix ${phoneNumber.substring(0, 3)} ${phoneNumber.substring(3, 6)} ${phoneNumber.substring(6, 9)}"
                    }
                    else
                        getString(R.string.my_data_phone_number)
                }else
                    getString(R.string.my_data_phone_number)
            }else
                getString(R.string.my_data_phone_number)

            binding.myDataTvPhone.text = phoneNumber3
        }

        // This runs once right away, before any client data arrives, and then again from each
        // emission of the observer above.
        checkDataConfirmation()

        // A null billing value or non-editable settings both show the empty-billing text.
        viewModel.userBillingLiveData.observe(this) { userBilling ->
            if (viewModel.settings.isEditable() && userBilling != null) {
                // Personal data is used when isPersonal is true and the first name is present.
                // Company data is used when a company name exists. Otherwise the empty text is
                // shown. The postal code and city share one line, and a non-empty flat number is
                // added after the city. For example, "00-001", "City" and "5" give "00-001
                // City/5".
                val billingText = if (userBilling.isPersonal && userBilling.personalFirstName.isNotEmpty()) {
                    buildString {
                        append("${userBilling.personalFirstName}\n")
                        append("${userBilling.personalLastName}\n")
                        append("${userBilling.personalStreet}\n")
                        append("${userBilling.personalStreetNumber}\n")
                        append(userBilling.personalPostalCode)
                        // With an empty postal code, the city is appended without the leading
                        // space.
                        append(if (userBilling.personalPostalCode.isEmpty()) userBilling.personalCity else " ${userBilling.personalCity}")
                        userBilling.personalFlatNumber.takeIf { it.isNotEmpty() }?.let { append("/$it") }
                    }
                } else if (userBilling.companyName.isEmpty()) {
                    getString(R.string.my_data_empty_billing)
                } else {
                    buildString {
                        append("${userBilling.companyNip}\n")
                        append("${userBilling.companyName}\n")
                        append("${userBilling.companyStreet}\n")
                        append("${userBilling.companyStreetNumber}\n")
                        append(userBilling.companyPostalCode)
                        append(if (userBilling.companyPostalCode.isEmpty()) userBilling.companyCity else " ${userBilling.companyCity}")
                        userBilling.companyFlatNumber.takeIf { it.isNotEmpty() }?.let { append("/$it") }
                    }
                }
                binding.myDataTvBilling.text = billingText
            } else {
                binding.myDataTvBilling.text = getString(R.string.my_data_empty_billing)
            }
        }

        lifecycleScope.launch {
            // The processing flag is collected only while the activity is at least STARTED, and
            // collection restarts on each start. Any error is logged, and that collection then
            // ends.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.tripRepository.processingTrip
                        .onEach { binding.menuBottomComponent.isTripProcessing = it }
                        .catch { viewModel.logError("isTripProcessing catch error") }
                        .collect()
                }
            }
        }

    }

    /**
     * With camera permission, the existing cameraUri is reused. If there is none, an avatar file
     * is created and exposed through FileProvider with this authority. Without permission, the
     * camera permission is requested, and the result comes back through onPermissionResult.
     */
    override fun onOpen() {
        if (viewModel.userDataRepository.hasCameraPermission(this)) {
            photoDialog?.dismiss()
            cameraLauncher?.launch(
                Intent().apply {
                    if (viewModel.cameraUri != null) {
                        action = MediaStore.ACTION_IMAGE_CAPTURE
                        putExtra(MediaStore.EXTRA_OUTPUT, viewModel.cameraUri)
                    } else
                        try {
                            viewModel.cameraUri = FileProvider.getUriForFile(
                                this@MyDataActivity,
                                "pl.fenteto.innompa.m2go.provider",
                                viewModel.createAvatarFile(this@MyDataActivity)
                            )
                            action = MediaStore.ACTION_IMAGE_CAPTURE
                            putExtra(MediaStore.EXTRA_OUTPUT, viewModel.cameraUri)
                        } catch (e: Exception) {
                            MaterialAlertDialogBuilder(this@MyDataActivity).apply {
                                this.setMessage(
                                    e.stackTraceToString()
                                )
                                show()
                            }
                            return
                        }
                }
            )
        } else {
            permissionLauncher?.launch(Manifest.permission.CAMERA)
        }

    }

    override fun onClose() {
        photoDialog?.dismiss()
        // This pick intent goes through cameraLauncher, so its result is handled by
        // MyDataResultHandler built with 1, the same handler used for a camera capture.
        cameraLauncher?.launch(
            Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
        )
    }

    override fun onError() {
        // Both outcomes show a fragment under the same tag and differ only in the progress state
        // passed in.
        CymeRenFragment.newInstance(state = ProgressState.FAIL)
            .show(supportFragmentManager, "BottomCymeRen")
    }

    override fun onSuccess() {
        CymeRenFragment.newInstance(state = ProgressState.SUCCESS)
            .show(supportFragmentManager, "BottomCymeRen")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow is routed to the back dispatcher and reported as handled. Other
            // items go to the default handling.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    companion object {
        /** The tab the screen opens on. */
        const val DEFAULT_TAB_INDEX = 0

        /** [MyDataActivity.showEditDataWarning] on the given screen. */
        @JvmStatic
        fun showEditDataWarning(activity: MyDataActivity, onConfirm: () -> Unit) =
            activity.showEditDataWarning(onConfirm)

        /** [MyDataActivity.showPhotoDialog] on the given screen. */
        @JvmStatic
        fun showPhotoDialog(activity: MyDataActivity, clientData: MyDataViewModel.ClientData) =
            activity.showPhotoDialog(clientData)
    }
}
