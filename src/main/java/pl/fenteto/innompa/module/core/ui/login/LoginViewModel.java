/*
 * A view model that drives the login screen's start-up checks and reports their outcome as
 * SyncStatus values through syncState. checkCarrierStatus reads the carrier status for the current
 * client account, or reports CARRIER_ID_IS_ACTIVE at once when there is no account id.
 * prepareDefaultUser makes user 0 exist and be current, then runs the access level check.
 * registerAppInstance asks the MMM repository to register this app instance and hands the outcome
 * to the caller's callback. The repositories are injected through the constructor and shared by
 * these steps.
 */
package pl.fenteto.innompa.module.core.ui.login;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.v_2;

import app.ixmenix.AppAnalytics;
import app.carrier.CarrierStatus;
import app.client.ClientConfiguration;
import app.discount.DiscountDownloader;
import app.domain.AppSettingsRepository;
import app.domain.UserRepository;
import app.events.CoroutineUtils;
import app.flow.FlowHelper;
import app.instance.AppInstanceManager;
import app.instance.UserManager;
import app.login.CarrierStatusCoroutine;
import app.login.CarrierStatusErrorCoroutine;
import app.login.RegisterAppInstanceCoroutine;
import app.login.RegisterAppInstanceErrorCoroutine;
import app.login.SyncErrorHandler;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.repository.ApiClientConfig;
import app.solbenex.TicketHandlerRepository;
import app.user.User;
import app.viewmodel2.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nd.f_2;
import nd.p0_2;
import nd.s_2;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

import qd.b_2;

public final class LoginViewModel extends BaseViewModel implements v_2 {

    public final ClientConfiguration configuration;
    public final UserManager userManager;
    public final MMMRepository mmmRepository;
    public final TicketHandlerRepository ticketHandlerRepository;
    public final AppInstanceManager authManager;
    public final UserAccountRepository userAccountRepository;
    public final UserRepository preferences;
    public final AppSettingsRepository localStore;
    public final UserDataRepository userDataRepository;
    public final kd.b0_2 analyticsTracker;
    public final AppAnalytics firebaseManager;
    public final ApiClientConfig applicationRepository;
    /**
     * Carries the sync outcomes as ConsumableValue-wrapped ActionMessage values holding a
     * SyncStatus; checkCarrierStatus writes to it directly when no account id exists.
     */
    public final b0_2<ConsumableValue<ActionMessage<SyncStatus>>> syncState = new b0_2<ConsumableValue<ActionMessage<SyncStatus>>>();
    public boolean firstSync = true;
    /**
     * Field initializers run after super() and before the constructor body, so the injected fields
     * are still null when SyncErrorHandler receives this; its constructor must not read them.
     */
    public final SyncErrorHandler carrierStatusListener = new SyncErrorHandler(this);

    /**
     * The outcome codes carried by syncState; the shown code emits only CARRIER_ID_IS_ACTIVE, from
     * checkCarrierStatus.
     */
    public static enum SyncStatus {
        SYNC_READY,
        SYNC_ERROR,
        SYNC_START,
        SYNCHRONIZE_DATA_START,
        OBTAIN_MODE_ERROR,
        OBTAIN_MODE_NO_ACCESS,
        OBTAIN_MODE_COMPANY_NO_ACCESS,
        CARRIER_ID_IS_ACTIVE,
        UPDATE_VERSION,
        SUCCESS,
        CARRIER_ID_IS_BLOCKED,
        OBTAIN_MODE_SKUP_NO_ACCESS,
        CHECK_DISCOUNTS_SUCCESS,
        ERROR_STATE,
        CARRIER_ID_IS_LOCKED;
    }

    public LoginViewModel(ClientConfiguration configuration, UserManager userManager, MMMRepository mmmRepository, TicketHandlerRepository ticketHandlerRepository, AppInstanceManager authManager,
                          UserAccountRepository userAccountRepository, UserRepository preferences, AppSettingsRepository localStore, UserDataRepository userDataRepository, DiscountDownloader discountDownloader,
                          b_2 analyticsTracker, AppAnalytics firebaseManager, ApiClientConfig applicationRepository) {
        super();
        // Only the eight parameters checked here are rejected when null; each throws an exception
        // naming that parameter.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(ticketHandlerRepository, "ticketHandlerRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(firebaseManager, "firebaseManager");
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        this.configuration = configuration;
        this.userManager = userManager;
        this.mmmRepository = mmmRepository;
        this.ticketHandlerRepository = ticketHandlerRepository;
        this.authManager = authManager;
        this.userAccountRepository = userAccountRepository;
        this.preferences = preferences;
        this.localStore = localStore;
        this.userDataRepository = userDataRepository;
        this.analyticsTracker = analyticsTracker;
        this.firebaseManager = firebaseManager;
        this.applicationRepository = applicationRepository;
    }

    /**
     * The status source for the account id is combined first with CarrierStatusCoroutine and then
     * with CarrierStatusErrorCoroutine, both bound to this view model, and is collected through
     * CoroutineUtils.collectFlow. If the collection suspends, the COROUTINE_SUSPENDED marker is
     * returned so the caller resumes later. Otherwise, and also on the no-account branch, the
     * method returns Unit.
     */
    public static final Object checkCarrierStatus(LoginViewModel loginViewModel, Continuation continuation) {
        Integer clientAccountId = loginViewModel.userManager.clientAccountId();
        if (clientAccountId != null) {
            f_2<CarrierStatus> carrierStatus = loginViewModel.userDataRepository.getCarrierStatus(clientAccountId.intValue());
            nd.v_2 flow = FlowHelper.wrap(new p0_2(new CarrierStatusCoroutine(loginViewModel, null), carrierStatus));
            Object obj = CoroutineUtils.collectFlow(new s_2(flow, new CarrierStatusErrorCoroutine(loginViewModel, null)), continuation);
            // Returning the marker unchanged is required by the suspend calling convention.
            // Replacing it with Unit would make the caller continue before collection ends.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        } else {
            // without an account id the carrier id is reported as active
            loginViewModel.syncState.i(new ConsumableValue<>(new ActionMessage<>(SyncStatus.CARRIER_ID_IS_ACTIVE, null)));
        }
        return Unit.INSTANCE;
    }

    // makes sure the default user (id 0) exists and is selected before the access level check
    public static final void prepareDefaultUser(LoginViewModel loginViewModel) {
        UserRepository userRepository = loginViewModel.userManager.sessionStorage;
        // The insert happens only when user 0 is missing, so repeated calls never try to add it
        // twice.
        if (userRepository.userDao.getUser(0) == null) {
            userRepository.userDao.insertUser(new User(0));
        }
        // User 0 is made current on every call, even when it already existed, and this happens
        // before checkAccessLevel so that the check runs against user 0.
        userRepository.userDao.setCurrentUser(0);
        loginViewModel.userManager.checkAccessLevel();
    }

    /**
     * The registration source is combined with RegisterAppInstanceCoroutine, which holds the
     * caller's function1, and with RegisterAppInstanceErrorCoroutine, which is bound to this view
     * model, and is then awaited through CoroutineUtils.awaitFlow.
     */
    public final Object registerAppInstance(Continuation continuation, Function1 function1) {
        f_2<String> registration = this.mmmRepository.registerAppInstance();
        nd.v_2 flow = FlowHelper.wrap(new p0_2(new RegisterAppInstanceCoroutine(null, function1), registration));
        Object result = CoroutineUtils.awaitFlow(new s_2(flow, new RegisterAppInstanceErrorCoroutine(this, null)), continuation);
        // COROUTINE_SUSPENDED passes through unchanged. Any other result is replaced by Unit, so
        // the awaited value never reaches the caller and only function1 can see the registration
        // outcome.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
