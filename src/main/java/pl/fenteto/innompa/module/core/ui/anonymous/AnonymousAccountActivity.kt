/*
 * Runs the anonymous account flow: the user repeats a PIN, accepts consents, and then sees the
 * result of account creation. initViews builds the layout by hand and binds the fragment container
 * and the progress overlay. loadData reads the PIN length and adds a PIN pad to the container.
 * Each PIN the pad delivers is checked in a coroutine on the view model's scope. setupListeners
 * observes the view model's PIN and account results and answers each with a bottom sheet whose
 * hide callback picks the next step. The binding is lateinit, so initViews has to run before the
 * loadData coroutine or any observer touches it.
 */
package pl.fenteto.innompa.module.core.ui.anonymous

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import anonymous.coroutines.AnonymousAccountBaseActivity
import anonymous.coroutines.CheckPinCoroutine
import anonymous.coroutines.ClearTopRestartAction
import anonymous.coroutines.CloseAccountAction
import anonymous.coroutines.FinishActivityAction
import bundles.BundleFactory
import anonymous.consents.AnonymousConsentsFragment
import databinding.ActivityAnonymousAccountBinding
import app.events2.ConfigListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.pinpad.PinPadFragment
import pinpad.SubtitleGravity
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import app.plan.PlanChangeType
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.status2.AccountResult
import views.setVisible

class AnonymousAccountActivity : AnonymousAccountBaseActivity() {

    /**
     * Created lazily and scoped to this activity, so it and its LiveData live through
     * configuration changes.
     */
    val viewModel: AnonymousAccountViewModel by viewModels()

    lateinit var binding: ActivityAnonymousAccountBinding

    /**
     * Stays null until the loadData coroutine builds it, so every ?. call made before then does
     * nothing.
     */
    @JvmField var pinSheet: PinPadFragment? = null
    /**
     * Dismissed before each result sheet is shown; while it is null, the dismiss calls do nothing.
     */
    @JvmField var cymeRen: CymeRenFragment? = null

    override fun initViews() {
        // Inflated without a parent; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_anonymous_account, null, false)

        // Id of the first required child view that could not be found
        var missingViewId = R.id.fragment_container_view
        val fragmentContainerView =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container_view)
        // Each view that is found moves missingViewId to the next required id. If the container
        // exists but the progress view does not, the exception names the progress view.
        if (fragmentContainerView != null) {
            missingViewId = R.id.progress
            val progress = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progress)
            if (progress != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root fails
                // with ClassCastException.
                val root = view as ConstraintLayout
                binding = ActivityAnonymousAccountBinding(root, fragmentContainerView, progress)

                setContentView(root)

                supportActionBar?.hide()
                return
            }
        }

        // Reached only when one of the two required child views is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun loadData() {

        viewModel.logScreen("AnonymousAccountActivity screen")

        lifecycleScope
            .launch {

                // first() suspends until the parameter flow emits, takes that one value and stops
                // collecting; a null value gives a pad with 0 digits.
                val pinLength = viewModel.mmmRepository
                    .getParamInt("PIN", 4)
                    .first() ?: 0

                // Repeat pin sheet
                pinSheet = PinPadFragment.factory.newInstance(
                    listener = object : ConfigListener {

                        // The change type is ignored. Because the check runs in the view model's
                        // scope, it is not cancelled with the activity's lifecycleScope on a
                        // configuration change.
                        override fun deliver(pin: String, type: PlanChangeType) {

                            viewModel.viewModelScope.launch(block = CheckPinCoroutine(viewModel, pin))
                        }

                        // The warning sheet is shown first. Once it hides, the PIN pad gets
                        // handleResult(1).
                        override fun clear() {

                            val sheet = CymeRenFragment.newInstance(
                                title = getString(R.string.pin_change_different_pins),
                                state = ProgressState.FAIL
                            )

                            sheet.show(supportFragmentManager, "BottomCymeRen")

                            sheet.onHideCallback = { pinSheet?.handleResult(1) }
                        }
                    },
                    pinCount = pinLength
                )

                pinSheet?.setSubtitleGravity(SubtitleGravity.CENTER)
                // getDrawable can return null, and then the status icon is left as it was.
                getDrawable(R.drawable.pin_gradient_background)?.let { pinSheet?.statusIcon = it }
                pinSheet?.updateLabels(subtitle = getString(R.string.m2go_repeat_pin_title))

                // The pad is committed only if it was built. It is added rather than replaced, so
                // later fragments stack above it in the same container.
                pinSheet?.let { sheet ->

                    supportFragmentManager.commit {

                        // Lets the fragment manager optimize the operations within this
                        // transaction.
                        setReorderingAllowed(true)
                        add(binding.fragmentContainerView.id, sheet, null)
                    }
                }
            }
    }

    override fun setupListeners() {

        // Observers receive values only while the activity is at least started. Each branch
        // dismisses cymeRen, shows one result sheet and sets its hide callback after show.
        viewModel.resultState.observe(this) {

            when (it) {
                // Unlike the failure and exists branches, this one leaves the progress overlay as
                // it is.
                AccountResult.DONE -> {

                    cymeRen?.dismiss()

                    val msg = getString(R.string.anonymous_activity_account_created)

                    val sheet = CymeRenFragment.newInstance(
                        title = msg,
                        state = ProgressState.SUCCESS
                    )

                    sheet.show(supportFragmentManager, "BottomCymeRen")

                    sheet.onHideCallback = ClearTopRestartAction(this)
                }

                // A failed creation and a token refresh error get the same error sheet, and the
                // activity finishes when it hides.
                AccountResult.FAILED, AccountResult.TOKEN_REFRESH_ERROR -> {

                    binding.progress.setVisible(false)

                    cymeRen?.dismiss()

                    val msg = getString(R.string.anonymous_activity_account_error)

                    val sheet = CymeRenFragment.newInstance(
                        title = msg,
                        state = ProgressState.FAIL
                    )

                    sheet.show(supportFragmentManager, "BottomCymeRen")

                    sheet.onHideCallback = FinishActivityAction(this)
                }

                // Shown as a warning, not a failure; hiding it runs CloseAccountAction instead of
                // finishing.
                AccountResult.ACCOUNT_EXISTS -> {

                    binding.progress.setVisible(false)

                    cymeRen?.dismiss()

                    val msg = getString(R.string.anonymous_activity_account_exists)

                    val sheet = CymeRenFragment.newInstance(
                        title = msg,
                        state = ProgressState.WARNING
                    )

                    sheet.show(supportFragmentManager, "BottomCymeRen")

                    sheet.onHideCallback = CloseAccountAction(this)
                }

                // A null value shows nothing.
                null -> Unit
            }
        }

        viewModel.personalizeState.observe(this) {

            when (it) {
                // The consents fragment starts with no consents selected. Its callbacks are set
                // before the commit, so they are in place by the time the fragment runs.
                PersonalizeAccountViewModel.PinVerificationResult.PIN_CORRECT -> {

                    val consentsFragment = AnonymousConsentsFragment()

                    consentsFragment.arguments = BundleFactory.createNotSelectedConsentsBundle()

                    consentsFragment.navigateUpCallback = AddFragmentAction(this)
                    consentsFragment.consentsLoadedCallback = ShowProgressAction(this)

                    // The PIN pad is told the result before the consents fragment is added on top
                    // of it in the same container.
                    pinSheet?.handleResult(1)

                    supportFragmentManager.commit {

                        setReorderingAllowed(true)
                        add(binding.fragmentContainerView.id, consentsFragment, null)
                    }
                }
                // The PIN pad stays in place. ClosePrimarySheetAction runs only once the warning
                // sheet hides.
                PersonalizeAccountViewModel.PinVerificationResult.PIN_INCORRECT -> {

                    val sheet = CymeRenFragment.newInstance(
                        title = getString(R.string.pin_change_incorrect),
                        desc = getString(R.string.pin_change_incorrect_desc),
                        state = ProgressState.WARNING
                    )

                    sheet.show(supportFragmentManager, "BottomCymeRen")

                    sheet.onHideCallback = ClosePrimarySheetAction(this)
                }
                PersonalizeAccountViewModel.PinVerificationResult.PIN_NETWORK_ERROR -> {

                    val sheet = CymeRenFragment.newInstance(
                        title = getString(R.string.personalize_valid_pin_network_error),
                        state = ProgressState.FAIL
                    )

                    sheet.show(supportFragmentManager, "BottomCymeRen")

                    sheet.onHideCallback = CloseSecondarySheetAction(this)
                }
                null -> Unit
            }
        }
    }
}
