/*
 * Shows the splash screen, then turns each state of the view model's UI state flow into
 * navigation, an error message or a PIN check. initViews binds the layout by hand into binding,
 * which handleState and showErrorMessage need, so it must run before any state is handled.
 * onCreate registers the PIN result launcher and starts the login-state check, whose outcome
 * arrives through uiStateFlow once setupListeners collects it. Success states are matched on the
 * StartupStep ordinal, while Error states are mapped to a message by the exception's cause. Errors
 * without an ErrorName go to a toast, and all others go to the error bar.
 */
package pl.fenteto.innompa.module.core.ui.splash

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import splash.SplashActivityBase
import app.zalnotix.ZalnoTixActivityArgs
import com.airbnb.lottie.LottieAnimationView
import consents2.ConsentsList
import ui.binding2.MultiLayoutBinding
import app.location.BiometricController.BiometricState
import app.intro.IntroActivityArgs
import app.mainui.MainActivityArgs
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycleutils.repeatOnStarted
import app.ui.lockedapp.LockedAppActivityArgs
import app.login.LoginActivityArgs
import navigation.Navigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import app.regulation.UpdateRegulationsActivityArgs
import app.model2.ErrorName
import app.model2.UiState
import profile.model.StartupStep
import app.updateversion.UpdateAppVersionActivityArgs
import androidx.viewbinding.ViewBindings

internal class SplashActivity : SplashActivityBase() {

    private lateinit var binding: MultiLayoutBinding
    /**
     * viewModels() creates the view model lazily and keeps it across configuration changes.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Registered in onCreate, because registerForActivityResult must run before the activity is
     * started.
     */
    private var pinLauncher: ActivityResultLauncher<Intent>? = null

    override fun initViews() {
        // Installed before any content view is set, so the system splash hands over to this
        // layout.
        installSplashScreen()

        // Set before inflation so the inflated views resolve this theme's attributes.
        setTheme(R.style.Theme_AnimatedSplashScreen)

        // Inflated without a parent; setContentView attaches it later.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Binds the inflated layout; the id of the first missing child is reported
        var missingId = R.id.action_icon
        // missingId is updated before each lookup, so on failure it holds the first absent id; for
        // example, if action_icon and bar_title exist but constraintLayout does not, the error
        // names constraintLayout.
        val actionIcon = ViewBindings.findChildViewById(view, R.id.action_icon) as ImageView?
        if (actionIcon != null) {
            missingId = R.id.bar_title
            val barTitle = ViewBindings.findChildViewById(view, R.id.bar_title) as TextView?
            if (barTitle != null) {
                missingId = R.id.constraintLayout
                val constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout?
                if (constraintLayout != null) {
                    missingId = R.id.error_bar
                    val errorBar = ViewBindings.findChildViewById(view, R.id.error_bar) as CardView?
                    if (errorBar != null) {
                        missingId = R.id.guideline
                        val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
                        if (guideline != null) {
                            missingId = R.id.spinner_logo
                            val spinnerLogo = ViewBindings.findChildViewById(view, R.id.spinner_logo) as LottieAnimationView?
                            if (spinnerLogo != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                binding = MultiLayoutBinding(
                                    view as ConstraintLayout,
                                    actionIcon,
                                    constraintLayout,
                                    barTitle,
                                    errorBar,
                                    guideline,
                                    spinnerLogo,
                                    2
                                )
                                setContentView(binding.rootLayout)
                                // Returning here skips the exception below, which is reached only
                                // when a lookup fails.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the message easier
        // to trace.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // every emitted state is passed to handleState.
        lifecycleScope.launch {
            repeatOnStarted {
                viewModel.uiStateFlow.onEach {
                    handleState(it)
                }.collect()
            }
        }
    }

    /**
     * With an ErrorName, the cause of its throwable is checked rather than the throwable itself,
     * and the message goes to the error bar. For example, a ConnectException cause shows
     * no_internet_retry, and an unmatched or null cause shows intId. Without an ErrorName, intId
     * is shown as a long toast instead.
     */
    private fun showError(intId: Int, error: ErrorName? = null) {

        fun showUnTypedError() {
            Toast.makeText(
                this,
                getString(intId),
                Toast.LENGTH_LONG
            ).show()
        }

        fun showTypedError(id: Int) {
            showErrorMessage(getString(id))
        }

        if (error != null) {
            val cause = error.throwable.cause
            when (cause) {
                is ConnectException -> showTypedError(R.string.no_internet_retry)
                is SocketException, is NoSuchElementException -> showTypedError(R.string.download_error_retry)
                is UnknownHostException -> showTypedError(R.string.connection_error_retry)
                else -> showTypedError(intId)
            }
        } else {
            showUnTypedError()
        }
    }

    /**
     * The cast throws if titleView is not a TextView. Each call replaces the click listener, which
     * hands the binding and this activity to checkActionKey.
     */
    private fun showErrorMessage(text: String) {
        with(binding) {
            (titleView as TextView).text = text
            errorBar.visibility = View.VISIBLE
            actionIcon.visibility = View.VISIBLE
            spinnerLogo.visibility = View.GONE
            actionIcon.setOnClickListener {
                viewModel.checkActionKey(binding, this@SplashActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light mode is forced before super.onCreate, so the first configuration already uses it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        isInitialized = true

        // PIN screen results are passed to onActivityResultReceived.
        pinLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResultReceived
        )

        // When the action matches, it is cleared so a later pass over the same intent skips this
        // branch, and notification 10 is cancelled through the reminders manager's context.
        intent.action?.let {
            if ((it == "12") || (intent.action == "11")) {
                intent.action = ""
                (ContextCompat.getSystemService(
                    viewModel.remindersManager.context,
                    NotificationManager::class.java
                ) as NotificationManager).cancel(10)
            }
        }
        // Starts the startup check; its result comes back only through uiStateFlow.
        viewModel.checkLoginStateFlow()
    }

    private fun handleState(state: UiState<*>) {
        // If the data is not a StartupStep, the cast throws; ordinals with no branch are ignored.
        when (state) {
            is UiState.Success<*> -> {
                // Steps are matched by their position in StartupStep
                when ((state.data as StartupStep).ordinal) {
                    0 -> Navigator.navigate(IntroActivityArgs(true, 1), this)
                    1 -> Navigator.navigate(IntroActivityArgs(null, 3), this)
                    2, 9 -> lifecycleScope.launch {
                        goToMainScreen()
                    }
                    // The error is null here, so these messages appear as a toast rather than in
                    // the error bar.
                    3, 5 -> showError(R.string.register_app_instance_error, null)
                    4 -> showError(R.string.register_app_instance_no_connection, null)
                    6 -> showError(R.string.consent_fetch_error, null)
                    7 -> Navigator.navigate(ConsentsList(isAfterLogin = true), this)
                    8 -> Navigator.navigate(UpdateRegulationsActivityArgs(0), this)
                    10 -> {
                        val pinIntent = Intent(this, VerifyPinActivity::class.java)
                        val bundle = Bundle()
                        // The PIN screen is given three attempts, the user's photo and the
                        // biometric-configuration flag.
                        bundle.putInt("ARG_NUMBER_OF_ATTEMPTS", 3)
                        bundle.putString("ARG_USER_PHOTO", viewModel.userPhoto)
                        bundle.putBoolean("ARG_PIN_BIOMETRIC_CONFIGURATION", true)
                        pinIntent.putExtras(bundle)
                        // postValue delivers on the main thread later, so the biometric dialog may
                        // close after the PIN screen is launched.
                        viewModel.dialogManager.state.postValue(BiometricState.DISMISS)
                        pinLauncher?.launch(pinIntent)
                        // The state is reset to Idle so that step 10 is not acted on again if the
                        // flow re-emits its current value.
                        viewModel.mutableUiStateFlow.value = UiState.Idle
                    }
                    11 -> Navigator.navigate(ZalnoTixActivityArgs(0), this)
                    12 -> TODO()
                    13 -> viewModel.stopExecution("Stop executing, token refresh")
                    14 -> {
                        Navigator.navigate(UpdateAppVersionActivityArgs(0), this)
                        // Finishing removes the splash from the back stack, so going back cannot
                        // return here.
                        finish()
                    }
                    15 -> {
                        // Logout runs on the IO dispatcher and is not awaited, so the login screen
                        // can open before it completes.
                        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                            viewModel.logout()
                        }
                        Navigator.navigate(LoginActivityArgs(1, true), this)
                    }
                    16 -> Navigator.navigate(LockedAppActivityArgs(0, 3), this)
                }
            }

            is UiState.Error -> {
                // The bar is hidden first, and showError then shows it again with the mapped
                // message.
                binding.errorBar.visibility = View.GONE
                // Because an ErrorName is always passed, this path never falls back to a toast.
                showError(R.string.transaction_loading_error, state.error)
            }

            is UiState.Loading -> {
                binding.errorBar.visibility = View.GONE
            }

            else -> Unit
        }
    }

    /**
     * Opens the main screen. A logged-out user gets the login intro there (MainActivityArgs'
     * second argument); mask 5 leaves the intent flags unset.
     */
    private fun goToMainScreen() {
        // The second argument is true only when isUserLoggedIn returns false.
        Navigator.navigate(MainActivityArgs(null, !viewModel.isUserLoggedIn(), 5), this)
    }

    /**
     * Result of the PIN screen opened for step 10: a verified PIN goes on to the main screen; a
     * cancelled or failed one closes the splash, so the app can't be used without the PIN.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        // Any result other than RESULT_OK, including RESULT_CANCELED from back navigation, ends
        // the splash.
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.launch { goToMainScreen() }
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
