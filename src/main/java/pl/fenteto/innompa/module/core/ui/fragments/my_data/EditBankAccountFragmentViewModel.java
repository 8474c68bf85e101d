/*
 * A view model whose constructor passes the application to its base class and rejects a null user
 * data repository or user manager. It keeps no reference to those two arguments and declares no
 * fields or methods.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.repository.UserDataRepository;

import app.instance.UserManager;
import app.viewmodel2.BaseAndroidViewModel;

public final class EditBankAccountFragmentViewModel extends BaseAndroidViewModel {

    public EditBankAccountFragmentViewModel(Application application, UserDataRepository userDataRepository, UserManager userManager) {
        super(application);
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        new MutableLiveData<>();
    }
}
