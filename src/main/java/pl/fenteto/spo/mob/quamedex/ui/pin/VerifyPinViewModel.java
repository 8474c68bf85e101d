/*
 * Holds the dependencies and observable state for PIN verification. It keeps the pin and MMM
 * repositories and the user manager, plus a LiveData carrying ActionMessage-wrapped AuthResult
 * values for observers. It also has a mutable attempt counter that starts at 1.
 */
package pl.fenteto.spo.mob.quamedex.ui.pin;

import androidx.lifecycle.MutableLiveData;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuNavigator;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;

import app.instance.UserManager;

import app.viewmodel2.BaseViewModel;

public final class VerifyPinViewModel extends BaseViewModel {

    public final PinRepository pinRepository;

    public final MMMRepository mmmRepository;

    public final UserManager userManager;

    public final MutableLiveData<ConsumableValue<ActionMessage<AuthResult>>> authResult;

    /**
     * Starts at 1, so the first try counts as attempt 1 rather than 0.
     */
    public int attempt;

    /**
     * The outcomes a verification can publish through authResult.
     */
    public enum AuthResult {
        WRONG_AUTH,
        CORRECT_AUTH,
        WRONG_DELAY_AUTH,
        SERVER_ERROR
    }

    public VerifyPinViewModel(PinRepository pinRepository, MMMRepository mmmRepository, MenuNavigator menuNavigator, UserManager userManager) {
        super();
        Intrinsics.checkNotNullParameter(pinRepository, "pinRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        // menuNavigator is null-checked like the others but is not stored in a field.
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.pinRepository = pinRepository;
        this.mmmRepository = mmmRepository;
        this.userManager = userManager;
        // Created with no value, so observers receive nothing until a result is set.
        this.authResult = new MutableLiveData<>();
        this.attempt = 1;
    }
}
