/*
 * Runs the account screen: it shows the profile, account status, wallet banner and a list of menu
 * rows, each of which leads to another screen. Rows go through navigateTo by an integer option
 * code, and most are gated by activityStart, which checks the session's personalization flags.
 * Anything else gets either the personalization sheet or a login request. View model events fill
 * in the email and avatar, and the wallet balance comes from a LiveData observer. The account
 * state is collected from each onResume until onPause. Activity result launchers are registered in
 * onCreate; the PIN-verification callback writes the biometric switch state back to storage.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import app.myaccount.MyAccountInjectableActivity as BaseActivity
import app.myaccount.UserIdQrFragment
import app.myaccount.isBiometricAuth
import app.account.AccountActivityArgs as AccountDataDestination
import addpassenger.AddPassengerDestination
import consents2.ConsentsList as AgreementsDestination
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import animation.ProfileAnimation
import application.ui.ApplicationActivityArgs as ApplicationsDestination
import app.migration.carrier.CarrierArgs as CarriersDestination
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterAction as ButtonClickListener
import extensions.applyClickSafe
import extensions.collectLatestFlow
import extensions.convertPointsToPlnValue
import extensions.observeData
import app.support.observeEvent
import extensions.repeatWhileStarted
import extensions.visibleIf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import login.LoginDestination
import login.NotLoggedQrScannerFragment
import logout.LogoutDestination
import app.mydata.MyDataActivityArgs as MyDataDestination
import navigation.Navigator
import app.migration.passenger.PassengerProfileArgs as PassengersDestination
import payments.PaymentsDestination
import permissions.Permissions
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.ActivityMyAccountBinding
import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import security.BiometricState
import session.SessionEvents
import app.subscription.SubscriptionActivityArgs as SubscriptionDestination
import transaction.TransactionActivityArgs as TransactionsDestination
import wallet.WalletFragment
import welcome.WelcomeDestination

class MyAccountActivity : BaseActivity() {

    /**
     * Set in bindContentView; reading it earlier throws UninitializedPropertyAccessException, and
     * the launcher callbacks and view model observers all use it.
     */
    lateinit var binding: ActivityMyAccountBinding

    val viewModel: MyAccountViewModel by viewModels()

    /**
     * Created lazily so onCreate and onResume share one scanner instance: onCreate shows it, and
     * onResume dismisses it once a login has happened elsewhere.
     */
    private val accountLauncher by lazy { NotLoggedQrScannerFragment() }

    /**
     * Stops onStart from fetching customer data again: bindViewModel clears it for personalized
     * sessions, and onStart clears it when it fetches, so a session that is personalized later
     * still gets one fetch.
     */
    private var shouldFetchCustomerData = true
    /**
     * Null until bindContentView builds the personalization sheet; the safe calls make show and
     * dismiss do nothing before then.
     */
    private var bottomSheet: BottomDialogFragment? = null
    /**
     * Holds the current accountStateFlow collector so that onResume can replace it and onPause can
     * cancel it, keeping at most one collector.
     */
    private var accountStateJob: Job? = null

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED; navigateTo option 8 launches it.
     */
    private lateinit var requestPinAuth: ActivityResultLauncher<Intent>
    /**
     * Registered in onCreate; a RESULT_OK result re-runs switch() to refresh whether the biometric
     * switch is enabled.
     */
    private lateinit var requestBiometric: ActivityResultLauncher<Intent>

    /**
     * Opens the password change (MyAccountResultCallback kind 1): a changed password shows the
     * logout sheet, since the session of the old password has to end.
     */
    @JvmField
    val requestChangePassword: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> app.myaccount.MyAccountResultCallback(this, 1).onActivityResult(result) }

    /**
     * The PIN check in front of the password change (MyAccountResultCallback kind 0): a verified
     * PIN opens the password change through [requestChangePassword], anything else shows the
     * incorrect PIN sheet.
     */
    @JvmField
    val requestChangePasswordPin: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> app.myaccount.MyAccountResultCallback(this, 0).onActivityResult(result) }

    /** Starts the password change flow: PIN check, then the password change, then the logout. */
    fun changePassword() = requestChangePasswordPin.launch(Intent(this, VerifyPinActivity::class.java))

    /**
     * Maps a menu option code to a destination; codes with no branch (for example 7 or 12) fall to
     * the empty else and do nothing.
     */
    private fun navigateTo(option: Int, context: Context) {
        when (option) {
            1 -> Navigator.navigate(AccountDataDestination(0), context)
            // The second argument is true when the session lacks FULL_ACCESS permission.
            2 -> Navigator.navigate(
                MyDataDestination(
                    1,
                    !viewModel.sessionManager.hasPermissions(listOf(Permissions.Permission.FULL_ACCESS))
                ),
                context
            )
            3 -> Navigator.navigate(PassengersDestination(), context)
            4 -> Navigator.navigate(CarriersDestination(0), context)
            5 -> Navigator.navigate(ApplicationsDestination(0), context)
            6 -> Navigator.navigate(TransactionsDestination(0), context)
            // Starts the PIN check; its result is handled by the requestPinAuth callback
            // registered in onCreate.
            8 -> requestPinAuth.launch(Intent(context, VerifyPinActivity::class.java))
            9 -> Navigator.navigate(AgreementsDestination(0), context)
            10 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming this app's
                // package to open its system settings page.
                intent.data = Uri.fromParts("package", packageName, null)

                startActivity(intent)
            }
            11 -> Navigator.navigate(PaymentsDestination(3, false), context)
            15 -> Navigator.navigate(SubscriptionDestination(0), context)
            16 -> {
                // Started from the passed context rather than from this activity.
                val intent = Intent(context, BugsActivity::class.java)
                context.startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Inflates the layout and builds the personalization sheet once; later binding code and the
     * sheet's show calls depend on this having run.
     */
    override fun bindContentView() {
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bottomSheet = BottomDialogFragment.newInstance(
            BottomDialogFragment.Mode.CONFIRM,
            getString(R.string.my_account_no_personalize_title),
            getString(R.string.my_account_no_personalize_desc),
            getString(R.string.my_account_no_personalize_btn),
            style = BottomDialogFragment.Style.INFO,
            icon = R.drawable.ic_yellow_warning
        ).apply {
            // Confirming first dismisses the sheet through the field, which has been assigned by
            // the time a click arrives, and then asks the view model to personalize the account.
            onConfirmListener = ButtonClickListener {
                bottomSheet?.dismiss()
                this@MyAccountActivity.viewModel.componentPersonalize()
            }
        }

        // Gives the bottom menu this activity's lifecycleScope, so its coroutines are cancelled
        // when the activity is destroyed.
        binding.menuBottomComponent.scope = lifecycleScope
    }

    override fun bindUI() {
        // The collector is installed only when the session was not personalized at bind time;
        // otherwise the label is left to the onResume collector.
        if (!viewModel.sessionManager.isPersonalized()) {
            collectLatestFlow(lifecycleScope, viewModel.accountStateFlow) {
                // A session flagged both personalized and non-personalized counts as
                // non-personalized; one with neither flag leaves the label unchanged.
                if (viewModel.sessionManager.isPersonalized() && !viewModel.sessionManager.isNonPersonalized()) {
                    binding.myAccountTvAccountStatus.text = getString(R.string.account_personalized)
                    binding.myAccountTvFastText.visibility = View.GONE
                } else if (viewModel.sessionManager.isNonPersonalized()) {
                    binding.myAccountTvAccountStatus.text = getString(R.string.account_non_personalized)
                    binding.myAccountTvFastText.visibility = View.GONE
                }
            }
        }

        binding.run {
            // The login-and-aliases row is always hidden.
            loginAndAliases.visibleIf(false)

            myAccountLlLabelNotifications.applyClickSafe {
                Toast.makeText(
                    this@MyAccountActivity,
                    getString(R.string.functionality_available_soon),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The avatar and the account row both open option 1, but only the avatar goes through
            // the personalization check.
            profileAvatar.applyClickSafe {
                lifecycleScope.launch { activityStart(true) { navigateTo(1, this@MyAccountActivity) } }
            }
            myAccountLlLabelAccount.applyClickSafe { navigateTo(1, this@MyAccountActivity) }
            myAccountLlLabelMyData.applyClickSafe {
                lifecycleScope.launch { activityStart(true) { navigateTo(2, this@MyAccountActivity) } }
            }
            // Passing false means non-personalized sessions are not let through; only fully
            // personalized ones reach the passengers screen.
            myAccountLlLabelPassengers.applyClickSafe { activityStart(false) { navigateTo(3, this@MyAccountActivity) } }

            // The carriers row is hidden when the feature flag is off, but it still gets a click
            // handler.
            myAccountLlLabelCarriers.visibleIf(viewModel.featureFlags.carriersEnabled)
            myAccountLlLabelCarriers.applyClickSafe { activityStart(true) { navigateTo(4, this@MyAccountActivity) } }

            myAccountLlLabelApplications.applyClickSafe { activityStart(true) { navigateTo(5, this@MyAccountActivity) } }
            myAccountLlLabelChangePassword.applyClickSafe {
                lifecycleScope.launch { activityStart(true) { changePassword() } }
            }

            myAccountLlLabelSubscription.visibleIf(viewModel.featureFlags.subscriptionEnabled)
            myAccountLlLabelSubscription.applyClickSafe { navigateTo(15, this@MyAccountActivity) }
            myAccountLlLabelPin.applyClickSafe {
                lifecycleScope.launch { activityStart(true) { navigateTo(8, this@MyAccountActivity) } }
            }

            // Biometric authentication accepted by the device, stored for the rest of the app
            val biometricContext = viewModel.biometricHelper.context.applicationContext
            // BIOMETRIC_WEAK accepts any class of biometric; the returned status code is kept in
            // BiometricState for other screens to read.
            val biometricStatus = BiometricManager.from(biometricContext)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            BiometricState.status = biometricStatus
            BiometricState.isAvailable = biometricStatus == BiometricManager.BIOMETRIC_SUCCESS
            // Any status other than BIOMETRIC_SUCCESS, such as BIOMETRIC_ERROR_NONE_ENROLLED,
            // hides the whole biometric row.
            if (!BiometricState.isAvailable) {
                myAccountLlLabelBiometricAuth.visibility = View.GONE
            }

            // isPressed filters out programmatic changes (onResume and the PIN callback set
            // isChecked), so only a user's tap starts the PIN check.
            myAccountSwBiometricAuth.setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed) {
                    navigateTo(8, this@MyAccountActivity)
                }
            }

            myAccountTvLabelPermissions.applyClickSafe {
                navigateTo(10, this@MyAccountActivity)
            }
            myAccountLlLabelAgreements.applyClickSafe {
                activityStart(true) { navigateTo(9, this@MyAccountActivity) }
            }
            myAccountLlLabelTransactions.applyClickSafe { navigateTo(6, this@MyAccountActivity) }
            myAccountLlLabelPayments.applyClickSafe { activityStart(true) { navigateTo(11, this@MyAccountActivity) } }
            // The action is empty, so allowed accounts see nothing happen, while others get the
            // sheet or a login request.
            myAccountLlLabelBiometricAuth.applyClickSafe { activityStart(true) {} }
            myAccountTvDocuments.applyClickSafe {
                // The four config values are joined with no separators, so any "://" or ":" must
                // already be part of the stored values.
                val url = viewModel.configProvider.getValue("document_api.protocol") +
                    viewModel.configProvider.getValue("document_api.host") +
                    viewModel.configProvider.getValue("document_api.port") +
                    viewModel.configProvider.getValue("document_api.path")

                // Opens the assembled address in a Custom Tab; a malformed value still goes to
                // Uri.parse unchecked.
                CustomTabsIntent.Builder().build().launchUrl(this@MyAccountActivity, Uri.parse(url))
            }
            myAccountTvHelp.applyClickSafe {
                val url = viewModel.configProvider.getValue("help_api.protocol") +
                    viewModel.configProvider.getValue("help_api.host") +
                    viewModel.configProvider.getValue("help_api.port") +
                    viewModel.configProvider.getValue("help_api.path")

                CustomTabsIntent.Builder().build().launchUrl(this@MyAccountActivity, Uri.parse(url))
            }
            myAccountTvLogout.applyClickSafe {
                // Tracked before the session is cleared.
                viewModel.trackLogOut()
                // The local session and data go first (the logout callback), as the password-changed
                // sheet does; the login screen then ends the server's session.
                viewModel.userManager.logout()

                // Navigates straight to the welcome screen; unlike the IS_LOGOUT event, this path
                // does not open LogoutDestination.
                Navigator.navigate(
                    WelcomeDestination(1, true),
                    this@MyAccountActivity
                )
            }
            myAccountTvVersion.text = getString(R.string.my_account_type_version, "1.3.14")

            // Sets the biometric switch's enabled state from the current session flags.
            switch()

            // The banner needs both the flag and a logged-in session; otherwise it stays hidden
            // even when the wallet feature is on.
            if (viewModel.featureFlags.walletEnabled && viewModel.sessionManager.isLoggedIn()) {
                viewWalletBanner.walletBannerContainer.visibility = View.VISIBLE

                val addCharge = viewWalletBanner.startMenuIbAddCharge
                addCharge.applyClickSafe {
                    // After a top-up the callback refetches the balance, and the walletBalance
                    // observer in bindViewModel then updates the banner.
                    WalletFragment(onBalanceChanged = { viewModel.fetchWalletBalance() })
                        .show(supportFragmentManager, "WalletFragment")
                }
            } else {
                viewWalletBanner.walletBannerContainer.visibility = View.GONE
            }

            if (viewModel.featureFlags.bugsReportEnabled) {
                myAccountLlLabelBugs.visibility = View.VISIBLE
                myAccountLlLabelBugs.applyClickSafe {
                    navigateTo(16, this@MyAccountActivity)
                }
            } else {
                myAccountLlLabelBugs.visibility = View.GONE
            }
        }
    }

    /**
     * Runs [action] for personalized accounts, and for non-personalized ones when
     * [shouldCheckTokenIfNotActive] is set; otherwise asks for personalization or login.
     */
    private fun activityStart(
        shouldCheckTokenIfNotActive: Boolean = true,
        action: () -> Unit
    ) {
        // Because && binds tighter than ||, this reads (personalized and not non-personalized) or
        // (non-personalized and flag); for example, a non-personalized session with the flag false
        // fails the test.
        if (viewModel.sessionManager.isPersonalized() && !viewModel.sessionManager.isNonPersonalized() ||
            viewModel.sessionManager.isNonPersonalized() && shouldCheckTokenIfNotActive
        ) {
            action()
            return
        }
        // A logged-in account that is not allowed gets the personalization sheet; with no login,
        // loginRequired is posted to SessionEvents instead.
        if (viewModel.sessionManager.isLoggedIn()) {
            bottomSheet?.show(supportFragmentManager, "BottomDialogFragmentTag")
        } else {
            SessionEvents.instance.loginRequired.postValue(true)
        }
    }

    /**
     * Wires the event observer first, then fetches customer data, so the SET_CUSTOMER_DATA event
     * produced by that fetch has a listener.
     */
    override fun bindViewModel() {
        viewModel.events.observeEvent(this) { event ->
            when (event.content.type as MyAccountViewModel.Action) {
                // Tracks the logout and opens the logout screen, with the token added to its
                // request.
                MyAccountViewModel.Action.IS_LOGOUT -> {
                    viewModel.trackLogOut()
                    Navigator.navigate(
                        LogoutDestination(shouldAddTokenToRequest = true),
                        this@MyAccountActivity
                    )
                }
                MyAccountViewModel.Action.SET_CUSTOMER_DATA -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = event.content.data as Pair<ClientIdResponse.Embedded.SPOClient, List<ClientContactsDataResponse.Embedded.ClientContactDataResource>?>

                    // Uses the first contact of type "Mail"; a null list, no match or an empty
                    // address falls back to the email read from the token.
                    val emailResponse = data.second?.firstOrNull { contact -> contact.contactType == "Mail" }?.emailAddress
                    val email = if (emailResponse.isNullOrEmpty()) {
                        viewModel.userRepository.fetchEmailFromToken()
                    } else emailResponse

                    binding.profileAccountEmail.text = email

                    // Takes the last client entry that has a non-empty photo; entries themselves
                    // may be null.
                    val spoClient = data.first.clientData?.findLast { !it?.photo.isNullOrEmpty() }
                    val photoResponse = spoClient?.photo

                    if (photoResponse != null) {
                        val photoBase64 = photoResponse
                        // The raw Base64 text is stored under USER_PHOTO before decoding, so a
                        // decoding failure does not prevent saving it.
                        viewModel.preferences.save(photoBase64, "USER_PHOTO")

                        // Base64.decode throws IllegalArgumentException on malformed input; Glide
                        // then crops the decoded bytes into a circle on the avatar.
                        val photoBytesArray: ByteArray = Base64.decode(photoBase64, Base64.DEFAULT)
                        Glide.with(this).load(photoBytesArray).apply(RequestOptions.circleCropTransform())
                            .into(binding.profileAvatar)
                    }
                }
                MyAccountViewModel.Action.SET_EMAIL_ADDRESS ->
                    binding.profileAccountEmail.text = viewModel.userRepository.fetchEmailFromToken()
                // Posts the same login request that activityStart uses for sessions without a
                // login.
                MyAccountViewModel.Action.LOGIN_EXPIRED -> lifecycleScope.launch {
                    SessionEvents.instance.loginRequired.postValue(true)
                }
                MyAccountViewModel.Action.MY_ACCOUNT_OPEN_ADD_PASSENGER_SCREEN -> {
                    val isNonPersonalized = viewModel.sessionManager.isNonPersonalized()
                    Navigator.navigate(AddPassengerDestination(1, isNonPersonalized), this@MyAccountActivity)
                }
            }
        }

        // Always fetches once here; for personalized sessions the flag is then cleared so onStart
        // does not repeat the fetch.
        viewModel.fetchCustomerData()

        if (viewModel.sessionManager.isPersonalized()) {
            shouldFetchCustomerData = false
        }

        if (viewModel.featureFlags.walletEnabled) {
            viewModel.fetchWalletBalance()
            // Each balance value, in points, is shown as converted text; for example, -150 turns
            // red whatever the flavor, while a non-negative value is dark, or white on the "skup"
            // flavor.
            viewModel.walletRepository.walletBalance.observeData(this) { walletBalance: Int ->
                binding.viewWalletBanner.walletBalanceText.text = walletBalance.convertPointsToPlnValue()
                binding.viewWalletBanner.walletBalanceContainer.visibility = View.VISIBLE

                val balance = binding.viewWalletBanner.walletBalanceText
                when {
                    walletBalance < 0 -> {
                        balance.setTextColor(Color.RED)
                    }
                    !viewModel.bottomMenuManager.isFlavor("skup") -> {
                        balance.setTextColor(getColor(R.color.tx_dark))
                    }
                    else -> {
                        balance.setTextColor(Color.WHITE)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatWhileStarted(this@MyAccountActivity) {}
        }
    }

    /**
     * Enables the biometric switch for personalized accounts, otherwise only for non-personalized ones.
     */
    fun switch() {
        // Enabled when personalized, otherwise only when non-personalized; with neither flag the
        // switch is disabled.
        binding.run {
            if (viewModel.sessionManager.isPersonalized()) {
                myAccountSwBiometricAuth.isEnabled = true
            } else {
                myAccountSwBiometricAuth.isEnabled = viewModel.sessionManager.isNonPersonalized()
            }
        }
    }

    /**
     * Calls super first, then passes the result to every fragment held by supportFragmentManager,
     * such as the QR dialogs shown in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentCount = supportFragmentManager.fragments

        for (fragment in fragmentCount) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackScreen("MyAccountActivity screen")

        // A logged-in user sees the QR fragment; otherwise the scanner is shown and the extra
        // removed, so a later read of the intent does not show the scanner again.
        if (intent.getBooleanExtra("SHOW_USER_QR_ID_FRAGMENT", false)) {
            if (viewModel.sessionManager.isLoggedIn()) {
                UserIdQrFragment().show(supportFragmentManager, "UserIdQrFragment")
            } else {
                accountLauncher.show(supportFragmentManager, "NotLoggedQrScannerFragment")
                intent.removeExtra("SHOW_USER_QR_ID_FRAGMENT")
            }
        } else {
            // finish() does not end this method, so the launchers below are still registered even
            // when the activity is leaving for login.
            if (!viewModel.sessionManager.isLoggedIn()) {
                Navigator.navigate(LoginDestination(null), this@MyAccountActivity)
                finish()
            }
        }

        lifecycleScope.launch {
            // watchWhileStarted runs each time the activity reaches STARTED and stops when it
            // drops below.
            repeatWhileStarted(this@MyAccountActivity) { watchWhileStarted() }
        }

        requestPinAuth = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            lifecycleScope.launch {
                // A cancelled or failed PIN check resets the switch to the stored setting; for
                // example, turning it on and then cancelling puts it back to off if storage says
                // off.
                if (result.resultCode != Activity.RESULT_OK) {
                    binding.myAccountSwBiometricAuth.isChecked = viewModel.isBiometricAuth()
                }
                // The switch state is stored as the biometric setting (onResume and the start read it).
                binding.myAccountSwBiometricAuth.let { app.myaccount.CheckedChangeHandler(0, this@MyAccountActivity).onCheckedChanged(it, it.isChecked) }
            }
        }

        requestBiometric = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful result refreshes whether the switch is enabled.
                switch()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.run {
            // Shows the screen title with a back arrow, which onOptionsItemSelected maps to
            // onBackPressed.
            title = getString(R.string.my_account_window)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes the scanner left from onCreate once a login has completed elsewhere.
        if (accountLauncher.isAdded && viewModel.sessionManager.isLoggedIn()) {
            accountLauncher.dismiss()
        }

        // Cancels the previous collector before starting a new one, so repeated resumes do not
        // stack collectors; each emission also re-reads the biometric switch from storage.
        accountStateJob?.cancel()
        accountStateJob = collectLatestFlow(lifecycleScope, viewModel.accountStateFlow) {
            if (viewModel.sessionManager.isPersonalized() && !viewModel.sessionManager.isNonPersonalized()) {
                // Only the personalized branch re-runs switch(); the non-personalized branch keeps
                // the enabled state set in bindUI.
                switch()
                binding.myAccountTvAccountStatus.text = getString(R.string.account_personalized)
                binding.myAccountTvFastText.visibility = View.GONE
            } else if (viewModel.sessionManager.isNonPersonalized()) {
                binding.myAccountTvAccountStatus.text = getString(R.string.account_non_personalized)
                binding.myAccountTvFastText.visibility = View.GONE
            }
            binding.myAccountSwBiometricAuth.isChecked = viewModel.isBiometricAuth()
        }

        // Spring animation of the avatar: back to 0 degrees, then to 45 degrees
        val animatedImage = findViewById<View>(R.id.profile_account_anim_image)
        // A damping ratio of 0.2 is well below 1, so each spring overshoots and oscillates; the
        // end listeners chain the back spring into the forward spring and then into finish().
        val profileAnimation = ProfileAnimation(this, animatedImage, binding.profileAvatar)
        val springBack = SpringAnimation(profileAnimation.avatarView, DynamicAnimation.ROTATION, 0f)
        springBack.spring.dampingRatio = 0.2f
        springBack.spring.stiffness = 200f
        val springForward = SpringAnimation(profileAnimation.avatarView, DynamicAnimation.ROTATION, 45f)
        springForward.spring.dampingRatio = 0.2f
        springForward.spring.stiffness = 200f
        springForward.addEndListener { _, _, _, _ -> profileAnimation.finish() }
        springBack.addEndListener { _, _, _, _ -> springForward.start() }
        // play runs on a new thread, which is started on every resume.
        Thread { profileAnimation.play(springBack) }.start()

        // Null LiveData values count as false; the dot reflects the values at this resume and does
        // not update while the screen stays resumed.
        binding.myAccountIvPassengersRedDot.visibility =
            if (viewModel.userRepository.hasExpiredDiscount.value == true ||
                viewModel.userRepository.notConfirmedDiscountDocument.value == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        lifecycleScope.launch {
            // The menu's callback finishes this activity.
            viewModel.bottomMenuManager.setupMenu(
                binding.menuBottomComponent,
                this@MyAccountActivity,
                5
            ) { finish() }
        }
    }

    override fun onPause() {
        // Stops the collector while paused; setting it to null makes the next onResume's cancel a
        // no-op.
        accountStateJob?.cancel()
        accountStateJob = null
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Catches a session that became personalized after bindViewModel's fetch, and fetches at
        // most once more.
        if (viewModel.sessionManager.isPersonalized() && shouldFetchCustomerData) {
            shouldFetchCustomerData = false
            viewModel.fetchCustomerData()
        }

        lifecycleScope.launch {
            // Takes the flow's first value, or false if it completes empty; the not-confirmed
            // notice is hidden for confirmed data and for non-personalized sessions.
            val userDataConfirmed = viewModel.userDataRepository.isUserDataConfirmed().firstOrNull() ?: false
            binding.myDataLlDataNotConfirmed.visibility =
                if (userDataConfirmed || viewModel.sessionManager.isNonPersonalized()) View.GONE else View.VISIBLE
        }
    }

    /** Opens the destination of menu [option] (see navigateTo). */
    fun openSection(option: Int, context: Context) = navigateTo(option, context)

    /** Runs [action] once the account may use it, else asks for personalization or login (see activityStart). */
    fun requireAuthorization(shouldCheckTokenIfNotActive: Boolean, action: () -> Unit) =
        activityStart(shouldCheckTokenIfNotActive, action)

    /**
     * The companion can reach the private navigateTo of the activity it is given, so openMenuEntry
     * behaves exactly like calling navigateTo on that instance.
     */
    companion object {
        const val INITIAL_VALUE = 0

        /** The form the menu entry handlers call: opens [option] of [activity] from [context]. */
        @JvmStatic
        fun openMenuEntry(activity: MyAccountActivity, option: Int, context: Context) =
            activity.navigateTo(option, context)
    }
}
