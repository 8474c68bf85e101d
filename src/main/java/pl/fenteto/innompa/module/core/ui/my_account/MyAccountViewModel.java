/*
 * A view model for the account screen that holds the injected repositories and managers used by
 * its callbacks. One example is menuNavigator, which PayCardsMenuAction reads. Outcomes reach the
 * activity through three LiveData holders: walletState carries AppError values, userDataState
 * carries MyAccountEvent values, and events carries Action values. The last two are wrapped in
 * ConsumableValue and ActionMessage. checkIdentifierBlocked starts an eager shared check of
 * whether the current account's identifier is blocked. It pairs the client account id with the
 * Firebase installation id and runs in the view model scope.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import androidx.lifecycle.MutableLiveData;

import app.config.loader.PropertiesReader;
import app.domain.AppSettingsRepository;
import app.error.AppError;
import kotlinx.coroutines.flow.FlowKt;
import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.location.BiometricController;
import app.location.EncryptedPrefsStore;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel2.BaseViewModel;
import menu.MenuNavigator;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.SharedFlow;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;

public final class MyAccountViewModel extends BaseViewModel {
    /**
     * The kinds of user-data outcome carried in userDataState, separate from the Action values
     * carried in events.
     */
    public static enum MyAccountEvent {
        LOGOUT,
        USER_DATA_SUCCESS,
        USER_DATA_ERROR,
        ERROR_PERSONALIZATION,
        DO_PERSONALIZATION;
    }

    /** Events of the account screen, posted to [events] with their data. */
    public static enum Action {
        IS_LOGOUT,
        SET_CUSTOMER_DATA,
        SET_EMAIL_ADDRESS,
        LOGIN_EXPIRED,
        MY_ACCOUNT_OPEN_ADD_PASSENGER_SCREEN;
    }

    public final AppSettingsRepository localStore;
    public final UserManager userManager;
    public final BiometricController appBiometricsManager;
    public final UserDataRepository userDataRepository;
    public final PropertiesReader bluetoothManager;
    public final UserAccountRepository userAccountRepository;
    public final WalletRepository walletRepository;
    public final FeatureFlags featureManager;
    public final MenuNavigator menuNavigator;
    public final MMMRepository mmmRepository;
    public final CiCoRepository ciCoRepository;
    public final EncryptedPrefsStore encryptStoreManager;
    /**
     * Holds wallet errors as plain AppError values; unlike the other two holders, they are not
     * wrapped in ConsumableValue.
     */
    public final MutableLiveData<AppError> walletState = new MutableLiveData<AppError>();
    public final MutableLiveData<ConsumableValue<ActionMessage<MyAccountEvent>>> userDataState = new MutableLiveData<ConsumableValue<ActionMessage<MyAccountEvent>>>();
    /** Screen events; each reaches the activity once. */
    public final MutableLiveData<ConsumableValue<ActionMessage<Action>>> events = new MutableLiveData<ConsumableValue<ActionMessage<Action>>>();

    /**
     * Constructor parameter names differ from the field names. For example, biometricController is
     * stored as appBiometricsManager and propertiesReader as bluetoothManager.
     */
    public MyAccountViewModel(AppSettingsRepository appSettingsRepository, UserManager userManager, BiometricController biometricController, UserDataRepository userDataRepository, PropertiesReader propertiesReader, UserAccountRepository userAccountRepository, WalletRepository walletRepository, FeatureFlags featureFlags, MenuNavigator menuNavigator, MMMRepository mMMRepository, CiCoRepository ciCoRepository, EncryptedPrefsStore encryptedPrefsStore) {
        super();
        // The null-check messages use the field names, so a null biometricController is reported
        // as appBiometricsManager. appSettingsRepository is the one parameter stored without a
        // check.
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(biometricController, "appBiometricsManager");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(propertiesReader, "bluetoothManager");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(featureFlags, "featureManager");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(mMMRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(ciCoRepository, "ciCoRepository");
        Intrinsics.checkNotNullParameter(encryptedPrefsStore, "encryptStoreManager");
        this.localStore = appSettingsRepository;
        this.userManager = userManager;
        this.appBiometricsManager = biometricController;
        this.userDataRepository = userDataRepository;
        this.bluetoothManager = propertiesReader;
        this.userAccountRepository = userAccountRepository;
        this.walletRepository = walletRepository;
        this.featureManager = featureFlags;
        this.menuNavigator = menuNavigator;
        this.mmmRepository = mMMRepository;
        this.ciCoRepository = ciCoRepository;
        this.encryptStoreManager = encryptedPrefsStore;
    }

    /**
     * Returns null when there is no client account id, so callers must handle a null result. Each
     * call builds a new shared flow and starts a new upstream check.
     */
    public final SharedFlow checkIdentifierBlocked() {
        Integer clientAccountId = this.userManager.clientAccountId();
        if (clientAccountId == null) {
            return null;
        }
        // Reads the current value of the installation id holder once. A later change to that value
        // does not affect a flow that has already been created.
        String installationId = (String) this.mmmRepository.getFirebaseInstallationId().getValue();
        // A null installation id is sent as an empty string. Eagerly starts collecting in
        // viewModelScope at once, and with a replay of 0, a collector that subscribes after an
        // emission misses that value. The sharing is cancelled when the view model scope ends.
        return FlowKt.shareIn(this.userDataRepository.checkIsIdentifierIsBlocked(clientAccountId.intValue(), installationId == null ? "" : installationId), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
    }

}
