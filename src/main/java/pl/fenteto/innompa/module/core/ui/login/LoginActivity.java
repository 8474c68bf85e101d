/*
 * Runs the AppAuth browser login or logout, then drives the steps after login from the view
 * model's sync status. onCreate either opens an end-session request or starts authorization
 * through AuthFlowManager. The browser redirect comes back through onNewIntent, which checks the
 * response, saves the auth state and starts the exchange of the code for tokens. The result
 * reaches authCallback, which launches CheckModeCoroutine. From there the view model posts
 * SyncStatus events, and setupListeners maps each one to a coroutine, a screen state, a dialog or
 * another activity. The binding built in initViews must exist before any status that touches views
 * is handled.
 */
package pl.fenteto.innompa.module.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.auth2.AuthStateCallback;
import app.auth2.AuthWebViewData;

import com.airbnb.lottie.LottieAnimationView;

import app.login.CheckDeviceBlockedCoroutine;
import app.login.CheckModeCoroutine;
import app.login.CheckUpdateNeedCoroutine;
import app.login.LoginActivityBase;
import app.login.LoginFinishAction;
import app.login.LoginLogoutAction;
import app.login.LoginSyncCoroutine;
import app.login.SetFirstLaunchAppIsDoneCoroutine;

import kotlin.text.StringsKt;

import app.mainui.MainActivityArgs;

import java.util.HashMap;

import app.instance.UserManager;

import app.ui.base.ClickHandler;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import app.login.TokenResponseHandler;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;

import app.location.AuthViewModel;

import ui.binding2.ConsentsRowBinding;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.support.LiveDataUtilsKt;
import app.auth.AuthFlowManager;
import app.auth.token.AuthChangeState;
import app.base2.ActivityIntentSource;
import app.bottomdialog.BottomDialogFragment;
import app.intro.IntroActivityArgs;
import app.ui.lockedapp.LockedAppActivityArgs;
import app.updateversion.UpdateAppVersionActivityArgs;
import app.zalnotix.ZalnoTixActivityArgs;
import app.user.User;
import app.ui.focus.ActivityFocusListener;
import menu.MenuNavigator;
import lockedinstance.LockedInstanceBottomSheet;
import net.openid.appauth.browser.AnyBrowserMatcher;
import kotlin.jvm.functions.Function1;

import pl.fenteto.innompa.m2go.R;

/**
 * Activity do logowania. Logowanie odbywa się w przeglądarce przez AppAuth.
 * 
 * Przekazywane extras:
 * <pre>
 * - logoutKey (boolean) informacja, czy zamiast logowania wykonać wylogowanie (zakończenie sesji)
 * </pre>
 * 
 */

public final class LoginActivity extends LoginActivityBase {

    public static final int placeholderZero = 0;

    /**
     * Filled by initViews. Its field names map to this screen as follows: documentText is the web
     * view, versionText the loading animation, contentView the message text and switchOne the
     * refresh button.
     */
    public ConsentsRowBinding binding;
    /**
     * Set to true on each onNewIntent call.
     */
    public boolean newIntentReceived;
    /**
     * Assigned in onCreate only when the view model's sessionStore is non-null. The redirect
     * handling in onNewIntent throws UninitializedPropertyAccessException if it is still unset.
     */
    public AuthFlowManager appAuthCustomTabs;
    /**
     * Must already be set when onCreate reaches the AuthFlowManager constructor, which reads its
     * authStore; otherwise that line throws NullPointerException.
     */
    public UserManager userManager;
    /**
     * Receives successEvent when login completes (status ordinal 12). Reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    public AuthViewModel busManager;
    public MenuNavigator menuNavigator;
    /**
     * Creates LoginViewModel on the first getViewModel call from the activity's ViewModelStore and
     * default factory. Later calls, including those after a configuration change, get the same
     * instance.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    /**
     * Receives the outcome of the AppAuth flow from AuthFlowManager. Both paths log, and
     * onAuthState also moves on to the mode check.
     */
    public final AuthStateCallback authCallback = new AuthStateCallback() {
        @Override
        public final void onAuthState(AuthState authState) {
            // A null state skips the logging but still goes on to the mode check below.
            if (authState != null) {
                LoginActivity activity = LoginActivity.this;
                LoginViewModel viewModel = activity.getViewModel();
                viewModel.getLogRepository().log("onUserAuthorize", "AuthLib");
                // The client id is logged only when the last response, its request and the id are
                // all present, so a partial state does not throw.
                if (!(authState.getLastAuthorizationResponse() == null || authState.getLastAuthorizationResponse().request == null || authState.getLastAuthorizationResponse().request.clientId == null))
                    viewModel.getLogRepository().log("AuthClientId: " + authState.getLastAuthorizationResponse().request.clientId, "AuthLib");
            }
            LoginActivity activity = LoginActivity.this;
            activity.getClass();
            // Posts false to the shared auth-change LiveData before the mode check starts.
            AuthChangeState.instance.changed.postValue(Boolean.FALSE);
            LoginViewModel model = activity.getViewModel();
            model.getClass();
            // Runs CheckModeCoroutine on the view model's auth context in viewModelScope, so it
            // survives configuration changes of this activity. Its outcome comes back as
            // syncStatus events.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(model),
                    model.authCoroutineContext, CoroutineStart.DEFAULT,
                    (launchScope, launchContinuation) -> new CheckModeCoroutine(model).run(launchContinuation));
        }

        @Override
        public final void onError(String string) {
            LoginActivity activity = LoginActivity.this;
            // Connection errors are only logged; the screen state is left as it is.
            activity.getViewModel().getLogRepository().log("ConnectionError: " + string, "AuthLib");
        }
    };

    @Override
    public final void initViews() {
        // Inflated without a parent so that the root can be passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first one missing. For example, a layout without the web view fails with the resource
        // name of act_login_webview.
        int i = R.id.act_login_refresh;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.act_login_refresh);
        if (button != null) {
            i = R.id.act_login_webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.act_login_webview);
            if (webView != null) {
                i = R.id.loading_login_pb;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.loading_login_pb);
                if (lottieAnimationView != null) {
                    i = R.id.loading_login_pb_message;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.loading_login_pb_message);
                    if (textView != null) {
                        // The four views go into the binding in this order: refresh button, web
                        // view, loading animation, message text.
                        this.binding = new ConsentsRowBinding((ConstraintLayout) inflate, button, webView, lottieAnimationView, textView, 1);
                        setContentView(this.binding.getRoot());
                        ViewTreeObserver viewTreeObserver = this.binding.getRoot().getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // The observer may be null, in which case no focus listener is
                            // registered.
                            viewTreeObserver.addOnWindowFocusChangeListener(new ActivityFocusListener(this, 1));
                        }
                        ((Button) this.binding.switchOne).setOnClickListener(new ClickHandler(20, this));
                        // Returns early so the throw below is reached only when a required view is
                        // missing.
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupListeners() {
        // observeEvent delivers each ConsumableValue, whose ActionMessage carries a SyncStatus as
        // action and an optional data payload; the status ordinal picks the branch. Most cases
        // return directly. Ordinals 1 and 5 break out to the shared message block after the
        // switch.
        LiveDataUtilsKt.observeEvent(getViewModel().syncStatus, this, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Number num;
                LoginActivity activity = LoginActivity.this;
                ConsumableValue consumableValue = (ConsumableValue) obj;
                Intrinsics.checkNotNullParameter(consumableValue, "it");
                switch (((LoginViewModel.SyncStatus) ((ActionMessage) consumableValue.value).action).ordinal()) {
                    case 0: {
                        final LoginViewModel model = activity.getViewModel();
                        // The device-blocked check needs the client account id; without it the
                        // check is skipped.
                        Integer clientAccountId = model.userManager.clientAccountId();
                        if (clientAccountId != null) {
                            final int intValue = clientAccountId;
                            // CheckDeviceBlockedCoroutine runs on the view model's sync context
                            // with the unboxed id.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.syncCoroutineContext, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> new CheckDeviceBlockedCoroutine(model, intValue).run(launchContinuation));
                        } else {
                            model.getLogRepository().error("checkIfDeviceIsBlocked(), clientAccountId is null", null);
                            // Instead of stopping, it logs and posts CARRIER_ID_IS_ACTIVE, so the
                            // flow goes on through this same observer.
                            model.syncStatus.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE, null)));
                        }
                        return Unit.INSTANCE;
                    }
                    case 1:
                        // The payload is turned into a string and parsed. A null payload becomes
                        // the text null, which parses to null, so the default message is used. A
                        // payload of 42 becomes resource id 42.
                        num = StringsKt.toIntOrNull(String.valueOf(((ActionMessage) consumableValue.value).data));
                        break;
                    case 2: {
                        // Loading state: only the animation stays visible, and the web view,
                        // message and refresh button are hidden.
                        activity.getViewModel().logInfo("LoginActivity start synchronization");
                        View webView = (WebView) activity.binding.documentText;
                        Intrinsics.checkNotNullExpressionValue(webView, "actLoginWebview");
                        webView.setVisibility(8);
                        View loadingView = (LottieAnimationView) activity.binding.versionText;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingLoginPb");
                        loadingView.setVisibility(0);
                        View messageView = (TextView) activity.binding.contentView;
                        Intrinsics.checkNotNullExpressionValue(messageView, "loadingLoginPbMessage");
                        messageView.setVisibility(8);
                        View refreshButton = (Button) activity.binding.switchOne;
                        Intrinsics.checkNotNullExpressionValue(refreshButton, "actLoginRefresh");
                        refreshButton.setVisibility(8);
                        return Unit.INSTANCE;
                    }
                    case 3: {
                        LoginViewModel model = activity.getViewModel();
                        model.getClass();
                        // Starts the login sync on the view model's sync context; its outcome
                        // arrives as another status.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.syncCoroutineContext, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> new LoginSyncCoroutine(model).invoke(launchContinuation));
                        return Unit.INSTANCE;
                    }
                    // Registration failure: shows the error text and the refresh button and hides
                    // the web view and animation. This is the only case that makes the refresh
                    // button visible.
                    case 4: {
                        ((TextView) activity.binding.contentView).setText(activity.getString(R.string.register_app_instance_error));
                        View messageView = (TextView) activity.binding.contentView;
                        Intrinsics.checkNotNullExpressionValue(messageView, "loadingLoginPbMessage");
                        messageView.setVisibility(0);
                        View webView = (WebView) activity.binding.documentText;
                        Intrinsics.checkNotNullExpressionValue(webView, "actLoginWebview");
                        webView.setVisibility(8);
                        View loadingView = (LottieAnimationView) activity.binding.versionText;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingLoginPb");
                        loadingView.setVisibility(8);
                        View refreshButton = (Button) activity.binding.switchOne;
                        Intrinsics.checkNotNullExpressionValue(refreshButton, "actLoginRefresh");
                        refreshButton.setVisibility(0);
                        return Unit.INSTANCE;
                    }
                    case 5:
                        // The no-access message is shown by the shared block after the switch.
                        num = R.string.login_app_no_access;
                        break;
                    case 6:
                        activity.getClass();
                        // Opens the locked-app screen with arguments 2 and 1 and leaves this
                        // activity running. Ordinal 14 opens it with 0 and 3.
                        ActivityIntentSource.ActivityStarter.start(new LockedAppActivityArgs(2, 1), activity);
                        return Unit.INSTANCE;
                    case 7: {
                        LoginViewModel model = activity.getViewModel();
                        model.getClass();
                        // The update check runs on an empty context, not on the sync context used
                        // by the other sync launches.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> new CheckUpdateNeedCoroutine(model).run(launchContinuation));
                        return Unit.INSTANCE;
                    }
                    case 8:
                        ActivityIntentSource.ActivityStarter.start(new UpdateAppVersionActivityArgs(0), activity);
                        // Of the plain navigations (ordinals 8, 9 and 10), only this one also
                        // finishes the activity.
                        activity.finish();
                        return Unit.INSTANCE;
                    case 9:
                        ActivityIntentSource.ActivityStarter.start(new MainActivityArgs(null, false, 7), activity);
                        return Unit.INSTANCE;
                    case 10:
                        ActivityIntentSource.ActivityStarter.start(new ZalnoTixActivityArgs(0), activity);
                        return Unit.INSTANCE;
                    case 11: {
                        View webView = (WebView) activity.binding.documentText;
                        Intrinsics.checkNotNullExpressionValue(webView, "actLoginWebview");
                        webView.setVisibility(8);
                        View loadingView = (LottieAnimationView) activity.binding.versionText;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingLoginPb");
                        loadingView.setVisibility(8);
                        View refreshButton = (Button) activity.binding.switchOne;
                        Intrinsics.checkNotNullExpressionValue(refreshButton, "actLoginRefresh");
                        refreshButton.setVisibility(8);
                        // A non-null payload is cast to Integer and used as a string resource id.
                        // Otherwise the locked-instance default text is used.
                        String string = activity.getString(((ActionMessage) consumableValue.value).data != null ? ((Integer) ((ActionMessage) consumableValue.value).data).intValue() : R.string.locked_instance_on_the_same_phone_description);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                        // Closing the sheet runs AuthTabsCloseAction on this activity.
                        AuthTabsCloseAction authTabsCloseAction = new AuthTabsCloseAction(activity);
                        LockedInstanceBottomSheet lockedInstanceBottomSheet = new LockedInstanceBottomSheet();
                        lockedInstanceBottomSheet.closeAction = authTabsCloseAction;
                        // The description is passed to the sheet as the DESCRIPTION_ARG argument.
                        lockedInstanceBottomSheet.setArguments(BundleKt.bundleOf(new Pair("DESCRIPTION_ARG", string)));
                        lockedInstanceBottomSheet.show(activity.getSupportFragmentManager(), "BottomLockedInstanceSheet");
                        return Unit.INSTANCE;
                    }
                    case 12: {
                        // Starts LoginNavigationCollector in the activity's lifecycleScope, so it
                        // is cancelled when this activity is destroyed.
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(activity),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (launchScope, launchContinuation) -> new LoginNavigationCollector(activity).collect(launchContinuation));

                        LoginViewModel model = activity.getViewModel();
                        // The intro is shown when the user is missing or anonymous, the
                        // preferences report the eco stage and first launch is not yet marked
                        // done. A null user counts as anonymous.
                        User user = model.userRepository.getUser();
                        // Intro is shown once after the first login
                        if ((user != null ? user.anonymousAccount : true) && model.appPreferences.isEcoStage() && !model.appPreferences.isFirstLaunchDone()) {
                            LoginViewModel viewModel = activity.getViewModel();
                            viewModel.getClass();
                            // Marks first launch as done in the view model scope while the intro
                            // activity is started.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> new SetFirstLaunchAppIsDoneCoroutine(viewModel).run(launchContinuation));
                            ActivityIntentSource.ActivityStarter.start(new IntroActivityArgs(null, 3), activity);
                        }
                        // Reading busManager while unset throws here, before finish is reached.
                        AuthViewModel busManager = activity.busManager;
                        if (busManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("busManager");
                            throw null;
                        }
                        // Uses setValue, not postValue, so the event is set before finish runs. It
                        // must therefore be called on the main thread.
                        busManager.successEvent.setValue(new ConsumableValue<>(Unit.INSTANCE));
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                    case 13: {
                        // Association failure: the web view is hidden, and the animation is paused
                        // but left visible. The important-info text is shown as well.
                        View webView = (WebView) activity.binding.documentText;
                        Intrinsics.checkNotNullExpressionValue(webView, "actLoginWebview");
                        webView.setVisibility(8);
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.binding.versionText;
                        lottieAnimationView.pauseAnimation();
                        View messageView = (TextView) activity.binding.contentView;
                        Intrinsics.checkNotNullExpressionValue(messageView, "loadingLoginPbMessage");
                        messageView.setVisibility(0);
                        ((TextView) activity.binding.contentView).setText(activity.getString(R.string.important_info));
                        BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.INFO_NO_BUTTONS_WITH_LINEAR_PROGRESS, activity.getString(R.string.somthig_went_wrong), activity.getString(R.string.cant_accociate), null, null, BottomDialogFragment.Style.IMPORTANT, R.drawable.ic_yellow_warning, false);
                        // The dialog is shown and wired up only when the activity is at least
                        // STARTED. Otherwise this status changes the text and nothing else.
                        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            dialog.show(activity.getSupportFragmentManager(), "BottomDialogFragmentTag");
                            // On timeout LoginLogoutAction runs with the dialog; on dismissal
                            // LoginFinishAction runs with this activity.
                            dialog.setOnTimeout(new LoginLogoutAction(activity, dialog));
                            dialog.setOnDismissCallback(new LoginFinishAction(activity));
                        }
                        return Unit.INSTANCE;
                    }
                    case 14:
                        ActivityIntentSource.ActivityStarter.start(new LockedAppActivityArgs(0, 3), activity);
                        return Unit.INSTANCE;
                    // Unknown ordinals are ignored.
                    default:
                        return Unit.INSTANCE;
                }
                // Shared by ordinals 1 and 5. num replaces the registration error text when it is
                // non-null, and afterwards only the message stays visible.
                int messageRes = R.string.register_app_instance_error;
                if (num != null) {
                    activity.getClass();
                    messageRes = num.intValue();
                }
                ((TextView) activity.binding.contentView).setText(activity.getString(messageRes));
                View messageView = (TextView) activity.binding.contentView;
                Intrinsics.checkNotNullExpressionValue(messageView, "loadingLoginPbMessage");
                messageView.setVisibility(0);
                View webView = (WebView) activity.binding.documentText;
                Intrinsics.checkNotNullExpressionValue(webView, "actLoginWebview");
                webView.setVisibility(8);
                View loadingView = (LottieAnimationView) activity.binding.versionText;
                Intrinsics.checkNotNullExpressionValue(loadingView, "loadingLoginPb");
                loadingView.setVisibility(8);
                View refreshButton = (Button) activity.binding.switchOne;
                Intrinsics.checkNotNullExpressionValue(refreshButton, "actLoginRefresh");
                refreshButton.setVisibility(8);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The first call makes viewModelLazy read the store and factory from this activity; later
     * calls return the cached instance.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored unless the view model allows it. The log line follows super, so only
        // accepted presses are logged.
        if (getViewModel().canGoBack) {
            super.onBackPressed();
            getViewModel().logInfo("LoginActivity user onBackPressed");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Assigned before super.onCreate, so it already holds false while the base onCreate runs.
        shouldCheckSession = false;
        super.onCreate(bundle);
        // Without a session store no flow can run. result then stays null, and the activity shows
        // an error toast and finishes.
        AuthWebViewData provider = getViewModel().configuration.sessionStore;
        Unit result = null;
        if (provider != null) {
            // AnyBrowserMatcher lets AppAuth use any installed browser for the flow.
            appAuthCustomTabs = new AuthFlowManager(this, provider, this.authCallback, AnyBrowserMatcher.INSTANCE, this.userManager.authStore);
            BaseBundle extras = getIntent().getExtras();
            // A missing extras bundle or a missing key means login, not logout.
            if (extras != null ? extras.getBoolean("logoutKey") : false) {
                AuthFlowManager authFlowManager = appAuthCustomTabs;
                if (authFlowManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
                    throw null;
                }
                // Logout: open the end session request in the browser
                BrowserMatcher browserMatcher = authFlowManager.browserMatcher;
                AuthorizationService authorizationService;
                if (browserMatcher != null) {
                    // With a matcher, the service uses default connections and keeps the issuer
                    // HTTPS check, since skipping it is set to false.
                    AppAuthConfiguration appAuthConfiguration = new AppAuthConfiguration.Builder().setBrowserMatcher(browserMatcher).setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).setSkipIssuerHttpsCheck(Boolean.FALSE).build();
                    authorizationService = new AuthorizationService(authFlowManager.context, appAuthConfiguration);
                } else {
                    authorizationService = new AuthorizationService(authFlowManager.context);
                }
                AuthorizationServiceConfiguration serviceConfiguration = authFlowManager.serviceConfiguration;
                HashMap additionalParameters = new HashMap<>();
                // Fails at once with this message when the flow manager has no service
                // configuration.
                Preconditions.checkNotNull(serviceConfiguration, "configuration cannot be null");
                // The builder draws the random state itself.
                EndSessionRequest endSessionRequest = new EndSessionRequest.Builder(serviceConfiguration).setAdditionalParameters(additionalParameters).build();
                Context context = authFlowManager.context;
                // The end-session request opens in a Custom Tab built by the same service.
                Intent authIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest, authorizationService.createCustomTabsIntentBuilder().build());
                context.startActivity(authIntent);
                // The service is disposed right after its intent has been started.
                authorizationService.dispose();
            } else {
                try {
                    AuthFlowManager authFlowManager = appAuthCustomTabs;
                    if (authFlowManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
                        throw null;
                    }
                    // Starts browser authorization; the redirect data is handled in onNewIntent.
                    authFlowManager.startAuthorization();
                } catch (Exception e) {
                    // Any exception is logged, and a VIEW intent opens a store page for a browser
                    // app. The login activity itself stays open.
                    getViewModel().logError("Error open default browser");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome"));
                    startActivity(intent);
                }
            }
            // Marks that a flow was started, so the error path below is skipped.
            result = Unit.INSTANCE;
        }
        if (result == null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, getString(R.string.login_activity_error), 0).show();
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow is routed to onBackPressed by onOptionsItemSelected, so it follows the
            // same canGoBack rule.
            supportActionBar.setTitle(getString(R.string.login_window));
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras come from getIntent(), the intent the activity already holds, while the redirect
        // URI is read from the intent parameter.
        BaseBundle extras = getIntent().getExtras();
        AuthorizationException exception = null;
        Object logoutValue = extras != null ? extras.get("logoutKey") : null;
        // A value that is absent or not a Boolean becomes null.
        Boolean bool = logoutValue instanceof Boolean ? (Boolean) logoutValue : null;
        this.newIntentReceived = true;
        // Only an explicit false reaches the redirect handling; null or true opens the main screen
        // instead. For example, an activity started without logoutKey goes to MainActivity here.
        if (!Intrinsics.areEqual(bool, Boolean.FALSE)) {
            ActivityIntentSource.ActivityStarter.start(new MainActivityArgs(null, true, 5), (Context) this);
        } else if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                AuthFlowManager authFlowManager = this.appAuthCustomTabs;
                if (authFlowManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
                    throw null;
                }
                Intent responseIntent;
                // An error query parameter turns the redirect into an AuthorizationException
                // intent that carries no response.
                if (data.getQueryParameterNames().contains("error")) {
                    responseIntent = AuthorizationException.fromOAuthRedirect(data).toIntent();
                } else {
                    // The response is parsed from the redirect URI and bound to the authRequest
                    // stored in the flow manager.
                    AuthorizationResponse.Builder responseBuilder = new AuthorizationResponse.Builder(authFlowManager.authRequest);
                    responseBuilder.fromUri(data);
                    AuthorizationResponse authorizationResponse = responseBuilder.build();
                    // The check passes when both states are null or both are equal. A request
                    // state a with a returned state b, or a null on only one side, discards the
                    // response as STATE_MISMATCH.
                    String requestState = authFlowManager.authRequest.state;
                    // The returned state must match the state sent in the request
                    if ((requestState != null || authorizationResponse.state == null) && (requestState == null || Intrinsics.areEqual(requestState, authorizationResponse.state))) {
                        responseIntent = authorizationResponse.toIntent();
                    } else {
                        net.openid.appauth.internal.Logger.warn("State returned in authorization response (%s) does not match state from request (%s) - discarding response",
                                authorizationResponse.state, authFlowManager.authRequest.state);
                        responseIntent = AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.toIntent();
                    }
                }

                AuthorizationResponse response;
                // The response is read back from the intent as JSON. It is null when the intent
                // carries only an exception.
                if (!responseIntent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                    response = null;
                } else {
                    try {
                        String stringExtra = responseIntent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                        response = AuthorizationResponse.jsonDeserialize(new JSONObject(stringExtra));
                    } catch (JSONException e) {
                        // Malformed JSON is rethrown unchecked and is not caught anywhere in this
                        // method.
                        throw new IllegalArgumentException("Intent contains malformed auth response", e);
                    }
                }

                // The exception extra is present after an error redirect or a state mismatch.
                if (responseIntent.hasExtra("net.openid.appauth.AuthorizationException")) {
                    try {
                        String stringExtra = responseIntent.getStringExtra("net.openid.appauth.AuthorizationException");
                        Preconditions.checkNotEmpty(stringExtra, "jsonStr cannot be null or empty");
                        exception = AuthorizationException.fromJson(new JSONObject(stringExtra));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Intent contains malformed exception data", e);
                    }
                }

                // An existing auth state is kept as it is; only a missing one is created from this
                // response and exception. In both cases the state is then saved to the session
                // store.
                if (authFlowManager.authState == null) {
                    authFlowManager.authState = new AuthState(response, exception);
                }
                authFlowManager.sessionStore.saveAuthState(authFlowManager.authState);

                // Without a response, for example after an error redirect or a state mismatch,
                // only onError is reported and no token request is made.
                if (response == null) {
                    AuthStateCallback callback = authFlowManager.loginCallback;
                    if (callback != null) {
                        callback.onError("Authorization response is null");
                    }
                } else {
                    // Exchange the authorization code for tokens
                    ClientSecretBasic clientAuthentication = new ClientSecretBasic(authFlowManager.providerConfig.secret);
                    // The token request authenticates with the provider secret through HTTP Basic
                    // and uses the login client id.
                    TokenRequest.Builder tokenRequestBuilder = new TokenRequest.Builder(authFlowManager.serviceConfiguration, authFlowManager.providerConfig.loginClientId);

                    String authorizationCode = response.authorizationCode;
                    // A null code passes this check; only an empty string fails it.
                    Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty");
                    tokenRequestBuilder.setAuthorizationCode(authorizationCode);
                    Uri uri = Uri.parse(authFlowManager.providerConfig.redirectLoginUri);
                    // The redirect URI must carry a scheme, or this check throws.
                    if (uri != null) {
                        Preconditions.checkNotNull(uri.getScheme(), "redirectUri must have a scheme");
                    }
                    tokenRequestBuilder.setRedirectUri(uri);
                    String codeVerifier = authFlowManager.codeVerifier;
                    // The code verifier is validated only when present; null is passed to the
                    // builder unchanged.
                    if (codeVerifier != null) {
                        CodeVerifierUtil.checkCodeVerifier(codeVerifier);
                    }
                    tokenRequestBuilder.setCodeVerifier(codeVerifier);
                    TokenRequest tokenRequest = tokenRequestBuilder.build();
                    // The exchange uses the service held by the flow manager, not one created in
                    // this method.
                    AuthorizationService authorizationService = authFlowManager.authorizationService;
                    TokenResponseHandler resultHandler = new TokenResponseHandler(authFlowManager);
                    authorizationService.getClass();
                    // The exchange runs as an AppAuth AsyncTask; its result goes to the
                    // TokenResponseHandler bound to authFlowManager, not back here.
                    authorizationService.performTokenRequest(tokenRequest, clientAuthentication, resultHandler);
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the home (up) item is handled here; all other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
