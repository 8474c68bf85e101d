/*
 * Runs a multi-step account personalization flow in one activity. Each step swaps a fragment into
 * a single placeholder: a personal data form, a PIN pad, a photo step, a consents step and a final
 * submit. showStep is the central switch; bindUI, the view model results observed in bindViewModel
 * and back navigation all call it, and it sets the step counter, the titles and the shared Next
 * button. The anonymous flag from the intent decides the first step, how the PIN is checked and
 * how the submit runs. buildPersonalizeRequest gathers the form user, the PIN, the photo and the
 * consents, so it needs the photo step to have been shown.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTaskAdapter
import app.ixmenix.AppHelpers
import app.base2.ActivityIntentSource
import lifecycle.repeatWithLifecycle
import app.login.LoginActivityArgs
import app.pinpad.PinPadFragment
import pinpad.SubtitleGravity
import app.plan.PlanChangeType
import app.events2.ConfigListener
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.support.observeEvent
import app.ui.util.hideKeyboard
import app.user.User
import app.ui3.ConsentsFragment
import app.ui3.FillDataFragment
import app.ui3.PhotoFragment
import app.model2.ActionMessage
import ui.binding2.MultiLayoutBinding
import consents.InjectingActivity
import consents.PersonalizeAccountStateHandler
import profile.model.Nationalities
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.PinVerificationResult
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.PinState as PinVerifyState
import pl.fenteto.module.network.models.old_skup.ClientData
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sale.buy.logEvent
import app.ui3.clientId
import app.ui3.dataUpdated
import app.ui3.name
import app.ui3.photoUrl
import app.ui3.surname
import app.ui3.user

class PersonalizeAccountActivity: InjectingActivity(), ConfigListener {

    /**
     * Created once and reused by steps 0 and 1, so the form keeps what was typed when the user
     * comes back to it.
     */
    private val dataFragment = FillDataFragment()

    /**
     * Assigned only when step 3 runs, and a new instance is made each time;
     * buildPersonalizeRequest and submit result 8 read it, so they throw if step 3 never ran.
     */
    private lateinit var photoFragment: PhotoFragment
    /**
     * Stays null until the coroutine in bindUI has read the PIN length; showStep(2) does nothing
     * while it is null.
     */
    private var pinFragment: PinPadFragment? = null
    /**
     * Set to true by the client info observer in bindViewModel.
     */
    var dataLoaded = false
    /** Cleared when the user declines the camera permission on the photo step. */
    var isCameraPermissionRequested = false
    /**
     * Filled by showStep(5) from its message argument for non-anonymous accounts, and sent by
     * buildPersonalizeRequest; null if the message was not a list.
     */
    @JvmField var consents: List<ClientOnboardingRequest.ClientConsent>? = null
    /**
     * Used only as the total in the "step X of N" toolbar text; it stays 0 when the extra is
     * absent.
     */
    private var maxSteps = 0
    /**
     * Read from the intent once in initViews. It picks the first step (2 instead of 1), the PIN
     * pad setup, verifyPin versus checkPin and the submit path in step 5.
     */
    private var isAnonymous = false

    private lateinit var binding: MultiLayoutBinding
    /**
     * Progress sheet shown by deliver while a PIN is being checked; each PIN result handler
     * dismisses it.
     */
    private var cymeRen: CymeRenFragment? = null
    /**
     * Built in bindUI and shown during submission; the submit result handlers dismiss it.
     */
    var loadingSheet: CymeRenFragment? = null

    /**
     * Creates the view model in this activity's ViewModelStore on first read, so the same instance
     * survives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        PersonalizeAccountViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    val viewModel: PersonalizeAccountViewModel
        get() = viewModelLazy.value

    override fun initViews() {
        // Dzięki temu mamy informację, ile kroków jest w personalizacji, przekazaną z poziomu aktywności wywołującej
        intent.extras?.let {
            // Bundle.getInt returns 0 and getBoolean returns false for missing keys. If there are
            // no extras at all, both fields keep their initial values.
            maxSteps = it.getInt(EXTRA_MAX_STEPS)
            isAnonymous = it.getBoolean(EXTRA_IS_ANONYMOUS_ACCOUNT)
        }

        // Each view below must exist. A missing one throws a NullPointerException that names the
        // resource entry instead of failing later.
        val view = layoutInflater.inflate(R.layout.activity_personalize_account, null, false)
        // Every listed view is required by the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
            ?: throw missingView(R.id.app_bar)
        val collapsing = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_layout)
            ?: throw missingView(R.id.collapsing_layout)
        val nextButton = view.findViewById<Button>(R.id.personalize_account_bt_next)
            ?: throw missingView(R.id.personalize_account_bt_next)
        val fragmentPlaceholder = view.findViewById<FragmentContainerView>(R.id.personalize_account_fl_fragment_placeholder)
            ?: throw missingView(R.id.personalize_account_fl_fragment_placeholder)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val toolbarStepsInfo = view.findViewById<TextView>(R.id.toolbar_steps)
            ?: throw missingView(R.id.toolbar_steps)

        // The root cast needs activity_personalize_account to have a ConstraintLayout at its top;
        // any other root throws ClassCastException here.
        binding = MultiLayoutBinding(
            view as ConstraintLayout,
            appBar, collapsing, nextButton, fragmentPlaceholder,
            toolbar, toolbarStepsInfo, 0
        )
        setContentView(binding.asConstraintLayout())
        // This is the first read of viewModel, so the view model is created at this point.
        viewModel.logInfo("PersonalizeAccountActivity screen. Is anonymous: $isAnonymous")
    }


    override fun bindUI() {
        setSupportActionBar(binding.toolbar)
        hideKeyboard(this)

        // The PIN length comes from a flow. This coroutine waits for its first value, so the PIN
        // pad and the first step appear only after that value arrives.
        lifecycleScope.launch {
            // 4 is passed to getParamInt as the fallback argument; a null first value gives a
            // length of 0.
            val pinLength: Int = viewModel.mmmRepository.getParamInt("PIN", 4).first() ?: 0

            pinFragment = PinPadFragment.newInstance(
                this@PersonalizeAccountActivity,
                pinLength,
                if (isAnonymous) 2 else 1
            )
            // Anonymous users start on this PIN pad, so its subtitle is centred; for new accounts
            // the pad confirms the PIN and uses end gravity.
            pinFragment?.subtitleGravity = if (isAnonymous) SubtitleGravity.CENTER else SubtitleGravity.END
            pinFragment?.closeIcon = getDrawable(R.drawable.ic_left_arrow_h)
            val icon = getDrawable(R.drawable.pin_gradient_background)
            // getDrawable may return null; the pad keeps its own status icon in that case.
            if (icon != null) {
                pinFragment?.statusIcon = icon
            }
            // Anonymous users get only the third subtitle slot, a prompt to verify; others get
            // only the second slot, the repeat PIN title.
            if (isAnonymous) {
                pinFragment?.setSubtitles(null, null, getString(R.string.enter_pin_to_verify))
            } else {
                pinFragment?.setSubtitles(null, getString(R.string.m2go_repeat_pin_title))
            }

            // Anonymous accounts skip the data form and open on the PIN pad; other accounts open
            // on the form.
            val step = if (isAnonymous) 2 else 1
            showStep(step)
        }

        loadingSheet = CymeRenFragment.newInstance(
            null, getString(R.string.personalize_loading)
        )
        updateNextButton(false)

        // Offers a move to the migration screen when the view model reports one is required.
        // Cancel only closes the sheet, and the personalization flow stays behind it either way.
        if (viewModel.migrationState.isMigrationRequired) {
            val dialog = BottomDialogFragment.newInstance(
                BottomDialogFragment.Mode.OK_CANCEL,
                getString(R.string.personalize_skup_migration_dialog_title),
                getString(R.string.personalize_skup_migration_dialog_desc),
                getString(R.string.personalize_skup_migration_ok_button),
                getString(R.string.personalize_skup_migration_cancel_button),
            )
            dialog.show(supportFragmentManager, "BottomDialogFragmentTag")
            dialog.onCancel = PresenterTaskAdapter(
                DismissDialogAction(
                    dialog
                )
            )
            dialog.listener = PresenterActionAdapter(
                MigrationConfirmAction(
                    dialog,
                    this
                )
            )
        }
    }

    override fun bindViewModel() {
        // Pobrane dane klienta
        viewModel.clientInfoLoader.clientInfoEvent.observeEvent(this) {
            // A value of another type becomes null. The form fields are then cleared, and
            // dataUpdated is still set to true.
            val data = it.value as? ClientData
            viewModel.clientData = data
            dataLoaded = true
            with(dataFragment.binding) {
                etName.setText(data?.name)
                etLastName.setText(data?.surname)
                etDocumentNumber.setText(data?.idNumber)
                // The form's nationality is set to the first entry of Nationalities.ALL only when
                // clientID passes the PESEL check; otherwise it stays as it was.
                if (AppHelpers.isValidPesel(data?.clientID)) {
                    Nationalities.ALL.firstOrNull()?.let {
                        dataFragment.updateNationality(dataFragment.getString(it.stringRes))
                    }
                }
            }
            viewModel.dataUpdated = true
        }

        // Handles the result of checkPin or verifyPin. A correct PIN moves on to the photo step.
        // Both failure cases clear the stored PIN, so showStep(2) will not skip the pad on the
        // next visit.
        viewModel.pinResult.observe(this) {
            when (it) {
                PinVerificationResult.PIN_CORRECT -> {
                    cymeRen?.dismiss()
                    showStep(3)
                }
                PinVerificationResult.PIN_INCORRECT -> {
                    viewModel.pinCode = ""
                    cymeRen?.dismiss()
                    val dialog = CymeRenFragment.newInstance(
                        getString(R.string.pin_change_incorrect),
                        getString(R.string.pin_change_incorrect_desc),
                        ProgressState.WARNING,
                    )
                    dialog.show(supportFragmentManager, "BottomCymeRen")
                    dialog.onHideCallback = IncorrectPinHideAction(
                        this
                    )
                }
                PinVerificationResult.PIN_NETWORK_ERROR -> {
                    viewModel.pinCode = ""
                    cymeRen?.dismiss()
                    val dialog = CymeRenFragment.newInstance(
                        getString(R.string.personalize_valid_pin_network_error),
                        state = ProgressState.FAIL
                    )
                    dialog.show(supportFragmentManager, "BottomCymeRen")
                    dialog.onHideCallback = PinNetworkErrorHideAction(
                        this
                    )
                }
                null -> Unit
            }
        }

        lifecycleScope.launch {
            repeatWithLifecycle(this@PersonalizeAccountActivity) {
                // The handlers switch on the enum ordinal, not on constant names. Reordering the
                // PinState constants changes which branch runs, and any other ordinal is ignored.
                viewModel.pinVerifyState
                    .onEach { state ->
                        when (state.ordinal) {
                            // Opens the data form, then writes IDLE back into the state.
                            0 -> {
                                cymeRen?.dismiss()
                                showStep(0)
                                viewModel.pinVerifyState.update { PinVerifyState.IDLE }
                            }
                            // Ordinals 1 and 2 show the same failure sheet and both close the
                            // activity when it is hidden.
                            1 -> {
                                cymeRen?.dismiss()
                                val dialog = CymeRenFragment.newInstance(
                                    getString(R.string.pin_change_incorrect),
                                    state = ProgressState.FAIL
                                )
                                dialog.onHideCallback = FinishActivityAction(this@PersonalizeAccountActivity)
                                dialog.show(supportFragmentManager, "BottomCymeRen")
                            }
                            2 -> {
                                cymeRen?.dismiss()
                                val dialog = CymeRenFragment.newInstance(
                                    getString(R.string.pin_change_incorrect),
                                    state = ProgressState.FAIL
                                )
                                dialog.onHideCallback = FinishActivityOnErrorAction(this@PersonalizeAccountActivity)
                                dialog.show(supportFragmentManager, "BottomCymeRen")
                            }
                        }
                    }
                    .catch {
                        cymeRen?.dismiss()
                        viewModel.logError("pinVerifyState catch error")
                        val dialog = CymeRenFragment.newInstance(
                            getString(R.string.pin_change_incorrect),
                            state = ProgressState.FAIL
                        )
                        dialog.onHideCallback = CatchErrorDismissAction(this@PersonalizeAccountActivity)
                        dialog.show(supportFragmentManager, "BottomCymeRen")
                    }
                    .collect()
            }
        }

    }

    /**
     * Called from step 5 for non-anonymous accounts. It registers the result observer and then
     * starts the request with the data built from all the steps.
     */
    fun observeSubmitState() {
        if (!isAnonymous) {
            loadingSheet?.show(supportFragmentManager, "BottomCymeRen")
        }

        viewModel.submitState.observeEvent(this) { event ->
            val message = event.value as ActionMessage<AccountCreationResult>
            // Switches on the AccountCreationResult ordinal, like the PIN handler above. Ordinal 0
            // and any ordinal above 8 do nothing.
            when (message.content.ordinal) {
                1, 2, 5, 6 -> {
                    lifecycleScope.launch {
                        CreatePersonalizedAccountCoroutine(this@PersonalizeAccountActivity).run()
                    }
                }
                3 -> {
                    loadingSheet?.dismiss()
                    CymeRenFragment.newInstance(
                        getString(R.string.account_personalize_error_title),
                        getString(R.string.personalize_account_error_already_exists),
                        ProgressState.FAIL,
                        autoHideTime = 5000
                    ).apply {
                        this.show(supportFragmentManager, "BottomDialogFragmentTag")
                        onHideCallback = PersonalizeAccountBackHandler(
                            this@PersonalizeAccountActivity
                        )
                    }
                }
                4 -> {
                    // Sends only the User half of the request; the consents are not used in this
                    // case.
                    viewModel.updateUserData(buildPersonalizeRequest().first)
                }
                7 -> {
                    ActivityIntentSource.start(LoginActivityArgs(1, true), this@PersonalizeAccountActivity)
                }
                8 -> {
                    // True only if dataUpdated is set and the form's name, surname and clientId
                    // and the photo URL all equal the loaded client data. For example, an edited
                    // surname makes it false and shows the "not confirmed" texts. If clientData is
                    // null, each value is compared with null.
                    var personalizationFinished = false
                    if (viewModel.dataUpdated) {
                        val currentUser = dataFragment.viewModel.user
                        val recentPhoto = photoFragment.viewModel.photoUrl
                        personalizationFinished = currentUser.name == viewModel.clientData?.name
                                && currentUser.surname == viewModel.clientData?.surname
                                && currentUser.clientId == viewModel.clientData?.clientID
                                && recentPhoto == viewModel.clientData?.photo
                    }

                    loadingSheet?.dismiss()
                    CymeRenFragment.newInstance(
                        getString(R.string.personalize_data_success_title),
                        getString(if (personalizationFinished) R.string.personalize_data_success_and_confirmed_desc else R.string.personalize_data_success_desc),
                        ProgressState.SUCCESS,
                        getString(if (personalizationFinished) R.string.personalize_data_confirmed else R.string.personalize_data_not_confirmed),
                        getString(if (personalizationFinished) R.string.personalize_data_confirmed_desc else R.string.personalize_data_not_confirmed_desc),
                        autoHideTime = 5000
                    ).apply {
                        this.show(supportFragmentManager, "BottomDialogFragmentTag")
                        // A confirmed result uses the close handler; otherwise the dismiss handler
                        // runs when the sheet hides.
                        if (personalizationFinished) onHideCallback = PersonalizeAccountCloseHandler(
                            this@PersonalizeAccountActivity
                        ) else onHideCallback = PersonalizeAccountDismissHandler(
                            this@PersonalizeAccountActivity
                        )
                    }
                }
            }
        }

        // The observer above is registered before this call starts the request.
        val (user, consents) = buildPersonalizeRequest()
        viewModel.personalizeAccount(isAnonymous, user, consents)
    }

    fun setNextEnabled(enabled: Boolean) {
        binding.btNext.isEnabled = enabled
    }

    /**
     * The message argument is used only by step 5. Steps 2 and 5 may call showStep again or open
     * overlays instead of just switching fragments.
     */
    fun showStep(step: Int, message: Any? = null) {
        when (step) {
            0 -> {
                viewModel.logEvent(
                    if (isAnonymous) "Rozpoczęcie migracji z konta anonimowego na konto imienne"
                    else "Rozpoczęcie personalizacji"
                )
                // Shows step 1 of maxSteps; for example, maxSteps 4 gives the form as "1 of 4".
                binding.toolbarSteps.text = getString(R.string.personalize_account_window, 1, maxSteps)
                updateNextButton(false)
                setTitles(getString(R.string.personalize_fill_data_header))

                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.personalize_account_fl_fragment_placeholder, dataFragment)
                    .commit()
                // Step 0 sets up the toolbar again and shows the up arrow; step 1 below does the
                // same fragment switch without these.
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            1 -> {
                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.personalize_account_fl_fragment_placeholder, dataFragment)
                    .commit()
                binding.toolbarSteps.text = getString(R.string.personalize_account_window, 1, maxSteps)
                updateNextButton(false)
                setTitles(getString(R.string.personalize_fill_data_header))
            }
            2 -> {
                // A PIN already stored in the view model sends the flow straight to the photo
                // step. onBackPressed clears it before coming back here, so that the pad is shown.
                if (viewModel.pinCode.isNotEmpty()) {
                    showStep(3)
                    return
                }

                pinFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.personalize_account_fl_fragment_placeholder, it)
                        .commit()
                    binding.toolbarSteps.text = getString(R.string.personalize_account_window, 2, maxSteps)
                    // The app bar is collapsed to zero height and Next is hidden while the pad is
                    // shown; updateNextButton restores both on the other steps.
                    val headerParams = binding.appBar.layoutParams
                    headerParams.height = 0
                    binding.appBar.layoutParams = headerParams
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    binding.btNext.visibility = View.INVISIBLE
                }
            }
            3 -> {
                // A new PhotoFragment replaces any earlier one on each visit, so the photo URL
                // read later comes from the latest instance.
                photoFragment = if (isAnonymous) {
                    PhotoFragment.newInstance(true)
                } else {
                    PhotoFragment.newInstance(false)
                }
                // For anonymous accounts the photo step is the last, so Next reads Finish.
                updateNextButton(isAnonymous)

                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.personalize_account_fl_fragment_placeholder, photoFragment)
                    .commit()

                // Anonymous flows count the PIN pad as step 2 and the photo step as step 2 as
                // well. Non-anonymous flows show the photo as step 3.
                val currentStep = if (isAnonymous) 2 else 3

                binding.toolbarSteps.text = getString(R.string.personalize_account_window, currentStep, maxSteps)
                setTitles(getString(R.string.personalize_photo_header))
            }
            4 -> {
                // A fresh ConsentsFragment is created on each visit.
                val consentsFragment = ConsentsFragment()
                binding.toolbarSteps.text = getString(R.string.personalize_account_window, 4, maxSteps)
                setTitles(getString(R.string.personalize_consents_text))
                updateNextButton(true)

                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.personalize_account_fl_fragment_placeholder, consentsFragment)
                    .commit()
            }
            5 -> {
                updateNextButton(false)
                if (!isAnonymous) {
                    // The safe cast checks only for a List, because generics are erased. The
                    // element type is not verified.
                    consents = message as? List<ClientOnboardingRequest.ClientConsent>
                    observeSubmitState()
                } else {

                    // Anonymous accounts do not go through observeSubmitState. They store data
                    // locally and pass each consents result to PersonalizeAccountStateHandler.
                    loadingSheet?.show(supportFragmentManager, "BottomCymeRen")

                    viewModel.storeLocalData()
                    // Each visit to step 5 registers one more observer on consentsResult.
                    viewModel.consentsResult.observe(this) { PersonalizeAccountStateHandler(this).invoke(it) }
                }
            }
        }
    }

    fun setTitles(title: String) {
        binding.toolbar.title = title
        binding.collapsingLayout.title = title
    }

    /**
     * Changes the form's user object in place, adding the dataUpdated flag, the stored PIN and the
     * current photo URL. It pairs that user with the consents saved at step 5.
     */
    fun buildPersonalizeRequest(): Pair<User, List<ClientOnboardingRequest.ClientConsent>?> {
        val user = dataFragment.viewModel.user.apply {
            dataUpdated = viewModel.dataUpdated
            pin = viewModel.pinCode
            photo = photoFragment.viewModel.photoUrl
        }
        return Pair(user, consents)
    }

    fun setNextClickListener(listener: View.OnClickListener) {
        binding.btNext.setOnClickListener(listener)
    }

    /**
     * Besides setting the label, this restores the app bar's WRAP_CONTENT height and Next's
     * visibility after step 2 changed them. It does not change whether Next is enabled.
     */
    fun updateNextButton(isFinish: Boolean) {
        with(binding) {
            val headerParams = appBar.layoutParams
            headerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            appBar.layoutParams = headerParams
            btNext.text = getString(if (isFinish) R.string.all_finish else R.string.all_next)
            btNext.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the PIN pad with the entered PIN. It stores the PIN before the check, so the
     * result handlers can clear it again if the check fails.
     */
    override fun deliver(message: String, type: PlanChangeType) {
        cymeRen = CymeRenFragment.newInstance()
        cymeRen?.show(supportFragmentManager, "BottomCymeRen")

        viewModel.pinCode = message
        // W przypadku zmiany PINu jest to verify, natomiast przy tworzeniu konta jest to check
        if (isAnonymous) {
            viewModel.verifyPin(pinCode = message)
        } else {
            viewModel.checkPin(message)
        }
    }

    /**
     * Called by the PIN pad when it asks to be reset. When the failure sheet hides, the pad goes
     * back to its step 1.
     */
    override fun clear() {
        val dialog = CymeRenFragment.newInstance(
            getString(R.string.pin_change_different_pins),
            state = ProgressState.FAIL
        )
        dialog.show(supportFragmentManager, "BottomCymeRen")
        dialog.onHideCallback = {
            pinFragment?.backToStep(1)
        }
    }

    /**
     * The checks run in order, because more than one fragment may be present. Consents goes back
     * to photo, and photo clears the stored PIN and goes back to the PIN step.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.fragments.any { it is ConsentsFragment } -> {
                // Back to photo
                showStep(3)
            }
            supportFragmentManager.fragments.any { it is PhotoFragment } -> {
                viewModel.pinCode = ""
                showStep(2)
            }
            // No PIN pad is present, which covers the data form, so the default back behaviour
            // runs and normally leaves the activity.
            supportFragmentManager.fragments.none { it is PinPadFragment } -> {
                super.onBackPressed()
            }
            else -> {
                // The PIN pad is shown. Anonymous flows start on it, so back leaves; other flows
                // return to the data form.
                if (isAnonymous) {
                    super.onBackPressed()
                } else {
                    showStep(1)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow runs the same step-by-step back logic as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * FinishActivityAction, FinishActivityOnErrorAction and CatchErrorDismissAction all just
     * finish the activity. They are used as sheet hide callbacks for different PIN verification
     * failures.
     */
    class FinishActivityAction(
        private val activity: PersonalizeAccountActivity,
    ) : () -> Unit {
        override fun invoke() = activity.finish()
    }

    class FinishActivityOnErrorAction(
        private val activity: PersonalizeAccountActivity,
    ) : () -> Unit {
        override fun invoke() = activity.finish()
    }

    class CatchErrorDismissAction(
        private val activity: PersonalizeAccountActivity,
    ) : () -> Unit {
        override fun invoke() = activity.finish()

    }

    /**
     * Cancel action of the migration dialog; it only closes the dialog.
     */
    class DismissDialogAction(
        private val dialog: BottomDialogFragment
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismiss()
        }
    }

    class MigrationConfirmAction(
        private val dialog: BottomDialogFragment,
        private val activity: PersonalizeAccountActivity
    ) : () -> Unit {
        /**
         * The migration activity is started through the dialog fragment, which is then dismissed.
         */
        override fun invoke() {
            dialog.startActivity(Intent(activity, SkupAccountMigrationActivity::class.java))
            dialog.dismiss()
        }
    }

    /**
     * Supplies the activity's own store to ViewModelLazy, so the view model is tied to this
     * activity.
     */
    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    /**
     * Uses the activity's default factory, so PersonalizeAccountViewModel is created as that
     * factory allows.
     */
    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * Intent extra keys read in initViews; the calling activity sets the step total and the
     * anonymous flag through them.
     */
    companion object {
        const val EXTRA_MAX_STEPS = "EXTRA_MAX_STEPS"
        const val EXTRA_IS_ANONYMOUS_ACCOUNT = "EXTRA_IS_ANONYMOUS_ACCOUNT"
    }
}
