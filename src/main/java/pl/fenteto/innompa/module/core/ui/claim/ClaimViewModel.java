/*
 * Holds the state of the new-claim form: live data for loading, success, the claim request, submit
 * signals, title and errors, plus a validity flag exposed read-only as validFlow, and the claimant
 * being drafted. Three flags, hasPolicy, hasClaimType and hasDamageDetails, gate submission.
 * submitIfReady posts to submitTriggerLiveData only when all three are true. setSelectedClaimType
 * is what sets hasClaimType. The repositories are held for loading and sending the form.
 */
package pl.fenteto.innompa.module.core.ui.claim;

import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.feature.FeatureFlags;

import kotlinx.coroutines.flow.FlowKt;

import app.claim.model.AttachmentModel;
import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;

import app.repository.PhoneCountryFormatter;
import app.repository.NewClaimValidator;
import app.repository.ClaimRepository;

import app.instance.UserManager;

import app.user.User;

import app.logarchive.TimeRepository;

import app.error.AppError;

import app.domain.UserRepository;

import app.dialog.DialogInteractor;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.EmptyList;

import java.util.List;

import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;

import app.viewmodel2.BaseViewModel;

public final class ClaimViewModel extends BaseViewModel {

    public final IdempotenceRepository idempotenceRepository;
    public final IdempotenceManager idempotenceManager;
    public final UserDataRepository userDataRepository;
    public final UserAccountRepository userAccountRepository;
    public final UserRepository userRepository;
    public final NewClaimValidator newClaimValidator;
    public final DialogInteractor eventTracker;
    public final FeatureFlags featureManager;
    public final UserManager userManager;
    public final TimeRepository timeRepository;
    public final User sessionLock;
    public final String claimCode = "84D0";
    public final MutableLiveData<Boolean> isLoadingLiveData;
    /** The same loading flag as isLoadingLiveData, under the name the draft loader posts to. */
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> isSuccessLiveData;
    public final MutableLiveData<ClaimRequest2> stateLiveData;
    public final MutableLiveData<Boolean> submitTriggerLiveData;
    public final MutableLiveData<Boolean> submitFlagLiveData;
    /** The complaint's title: the claim subject's description (SubjectsFetchCoroutine), shown in the form's title field. */
    public final MutableLiveData<String> messageLiveData;
    public final MutableLiveData<AppError> resultLiveData;
    /**
     * Starts as the shared immutable empty list, so it is never null but must be replaced, not
     * added to.
     */
    public List<AttachmentModel> claims = EmptyList.INSTANCE;
    /**
     * Final, so getDraftClaim always returns this same object; it is built with every shown field
     * argument null.
     */
    public final Claimant2 claimant = new Claimant2(null, null, null, null, null, null, null, null, null, null, null, null, 8191);

    /** The claimant being drafted (see ClaimViewModelForms.draftClaim), for Java callers. */
    public final Claimant2 getDraftClaim() {
        return this.claimant;
    }
    /**
     * Both start empty, which setSelectedClaimType treats as no claim type chosen.
     */
    public String selectedPolicyId = "";
    public String selectedClaimType = "";

    /** The e-mail field of the claim form: required only when the answer goes by e-mail. */
    public final InputState emailInput = new InputState();
    /**
     * Starts false. Outside code sees only validFlow, a read-only view of the same value, so
     * changes must go through validState.
     */
    public final MutableStateFlow validState;
    public final StateFlow validFlow;

    public final PhoneCountryFormatter claimRepository;
    public final ClaimRepository claimStateHolder;

    /**
     * All three start false, so submitIfReady posts nothing until each of them has been set.
     */
    public boolean hasPolicy;
    public boolean hasClaimType;
    public boolean hasDamageDetails;
    public boolean isSubmitting;
    public int retryCount;
    public int pendingCount;
    public int attemptCount;

    public ClaimViewModel(
            PhoneCountryFormatter claimRepository,
            ClaimRepository claimStateHolder,
            IdempotenceRepository idempotenceRepository,
            IdempotenceManager idempotenceManager,
            UserDataRepository userDataRepository,
            UserAccountRepository userAccountRepository,
            UserRepository userRepository,
            NewClaimValidator newClaimValidator,
            DialogInteractor eventTracker,
            FeatureFlags featureManager,
            UserManager userManager,
            TimeRepository timeRepository) {

        // Eight of the twelve dependencies are checked for null. The phone formatter, claim state
        // holder, user repository and event tracker are stored as given.
        super();
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(newClaimValidator, "newClaimValidator");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.claimRepository = claimRepository;
        this.claimStateHolder = claimStateHolder;
        this.idempotenceRepository = idempotenceRepository;
        this.idempotenceManager = idempotenceManager;
        this.userDataRepository = userDataRepository;
        this.userAccountRepository = userAccountRepository;
        this.userRepository = userRepository;
        this.newClaimValidator = newClaimValidator;
        this.eventTracker = eventTracker;
        this.featureManager = featureManager;
        this.userManager = userManager;
        this.timeRepository = timeRepository;
        this.sessionLock = new User(0);
        this.isLoadingLiveData = new MutableLiveData<>();
        this.loading = this.isLoadingLiveData;
        this.isSuccessLiveData = new MutableLiveData<>();
        this.stateLiveData = new MutableLiveData<>();
        this.submitTriggerLiveData = new MutableLiveData<>();
        this.submitFlagLiveData = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
        this.resultLiveData = new MutableLiveData<>();
        this.validState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.validFlow = FlowKt.asStateFlow(this.validState);
    }

    /**
     * Posts instead of setting, so it can be called off the main thread. For example, with policy
     * and type chosen but hasDamageDetails false, nothing is posted. With all three true, each
     * call posts TRUE again.
     */
    public final void submitIfReady() {
        if (this.hasPolicy && this.hasClaimType && this.hasDamageDetails) {
            this.submitTriggerLiveData.postValue(Boolean.TRUE);
        }
    }

    /**
     * Stores the chosen code of the claim's form (the picker's code, e.g. "PB" for a bank
     * transfer); a non-empty code counts as chosen for submitIfReady.
     */
    public final void setSelectedClaimType(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.selectedClaimType = code;
        // Calling it with "" after a code was chosen turns hasClaimType off again, so
        // submitIfReady stops posting until a code is set.
        this.hasClaimType = !code.isEmpty();
    }

    /** The state of one form field as the claim screen sets it. */
    public static final class InputState {
        /** Whether the field must be filled before the claim can be sent. */
        public boolean required;
    }
}
