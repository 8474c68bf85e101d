/*
 * Holds the repositories and stores the intro screens need, a personalization event stream and an
 * account-state helper. The constructor rejects null dependencies and keeps each in a final field.
 * It builds the helper over the same UserManager that IntroActivity queries directly for account
 * linking.
 */
package pl.fenteto.innompa.module.core.ui.intro;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ApiClientConfig;

import app.instance.UserManager;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;

import app.location.EncryptedPrefsStore;

import app.model2.ConsumableValue;

import app.viewmodel2.BaseViewModel;

public final class IntroViewModel extends BaseViewModel {
    public final UserAccountRepository userAccountRepository;
    public final ApiClientConfig applicationRepository;
    public final UserManager userManager;
    public final EncryptedPrefsStore storeManager;
    public final MMMRepository mmmRepository;

    /**
     * LiveData of PersonalizationEvent values wrapped in ConsumableValue; it starts empty, so
     * observers receive nothing until a value is posted.
     */
    public final MutableLiveData<ConsumableValue<PersonalizationEvent>> personalization;

    /** Whether this device already holds a signed-in account. */
    public final AccountState accountState;

    public IntroViewModel(
            UserAccountRepository userAccountRepository,
            ApiClientConfig applicationRepository,
            UserManager userManager,
            EncryptedPrefsStore storeManager,
            MMMRepository mmmRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        this.userAccountRepository = userAccountRepository;
        this.applicationRepository = applicationRepository;
        this.userManager = userManager;
        this.storeManager = storeManager;
        this.mmmRepository = mmmRepository;

        new MutableLiveData<>();
        this.personalization = new MutableLiveData<>();
        // AccountState shares this UserManager, so both read the same login status.
        this.accountState = new AccountState(userManager);
    }

    /**
     * Event kinds carried by personalization: two error kinds, a request to personalize, and user
     * deletion success or failure.
     */
    public enum PersonalizationEvent {
        ERROR_DATA_PERSONALIZATION,
        ERROR_PERSONALIZATION,
        DO_PERSONALIZATION,
        USER_DELETED,
        USER_DELETE_ERROR,
    }

    /** The account state the intro screens offer their choices by. */
    public static final class AccountState {
        private final UserManager userManager;

        public AccountState(UserManager userManager) {
            this.userManager = userManager;
        }

        /** True once an account (anonymous or personal) has been created and signed in here. */
        public boolean isCreated() {
            // Reads the login state on each call rather than caching it, so the result follows the
            // UserManager after sign-in or sign-out.
            return userManager.isLoggedIn();
        }
    }
}
