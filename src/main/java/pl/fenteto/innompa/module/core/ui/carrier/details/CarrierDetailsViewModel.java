/*
 * Holds a carrier details screen's observable state: the carrier list for the pager and status
 * messages of type CarrierStatus. The repositories and user manager are kept for the screen's
 * operations. userDataRepository and userManager must be non-null, while securityManager is stored
 * unchecked. Both live data fields start with no value.
 */
package pl.fenteto.innompa.module.core.ui.carrier.details;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.claim.model.CarrierViewPagerModel;

import java.util.List;

import app.instance.UserManager;

import pl.fenteto.module.network.repository.UserDataRepository;

import app.domain.AppSettingsRepository;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.viewmodel2.BaseViewModel;

public final class CarrierDetailsViewModel extends BaseViewModel {

    public final UserDataRepository userDataRepository;
    public final UserManager userManager;
    public final AppSettingsRepository securityManager;
    public MutableLiveData<ConsumableValue<ActionMessage<CarrierDetailsViewModel.CarrierStatus>>> statusLiveData;
    public MutableLiveData<List<CarrierViewPagerModel>> carriersLiveData;


    public CarrierDetailsViewModel(UserDataRepository userDataRepository, UserManager userManager, AppSettingsRepository securityManager) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");

        this.userDataRepository = userDataRepository;
        this.userManager = userManager;
        this.securityManager = securityManager;

        this.statusLiveData = new MutableLiveData<>();
        this.carriersLiveData = new MutableLiveData<>();
    }

    /**
     * Status values posted through statusLiveData: deletion, lock state, and the results of
     * authentication attempts.
     */
    public enum CarrierStatus {

        DEFAULT, DELETED, LOCKED, UNLOCKED, WRONG_AUTH, CORRECT_AUTH, WRONG_DELAY_AUTH
    }
}
