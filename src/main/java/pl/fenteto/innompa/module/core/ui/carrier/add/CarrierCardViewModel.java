/*
 * View model for adding a carrier card. It requires a non-null pin repository and user manager,
 * passes the application to the Android-aware base, and stores no fields of its own;
 * carrierRepository is accepted without a check.
 */
package pl.fenteto.innompa.module.core.ui.carrier.add;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.instance.UserManager;

import pl.fenteto.module.network.repository.PinRepository;

import app.domain.CarrierRepository;

import app.viewmodel2.BaseAndroidViewModel;

public final class CarrierCardViewModel extends BaseAndroidViewModel {

    public CarrierCardViewModel(CarrierRepository carrierRepository, PinRepository pinRepository, UserManager userManager, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(pinRepository, "pinRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        new MutableLiveData<>();
    }
}
