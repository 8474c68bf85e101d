/*
 * A view model that takes nine collaborators but stores only the dialog interactor and the feature
 * flags as fields. The other seven are checked for null in the constructor and then dropped. Once
 * built, the object holds only those two final fields set from the arguments.
 */
package pl.fenteto.innompa.module.core.ui.application.category;

import androidx.lifecycle.MutableLiveData;

import app.feature.FeatureFlags;

import app.repository.ApiClientConfig;

import app.logarchive.TimeRepository;

import app.instance.UserManager;

import app.dates.DateUtils2;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogInteractor;

import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

public final class ApplicationCategoryViewModel extends BaseViewModel {
    /**
     * Both stored fields are final and assigned once, at the end of the constructor.
     */
    public final DialogInteractor featureRepository;
    public final FeatureFlags featureManager;

    /**
     * A null in any checked argument makes Intrinsics throw an exception naming that parameter,
     * before either field is assigned.
     */
    public ApplicationCategoryViewModel(
        ApiClientConfig applicationRepository,
        UserDataRepository userDataRepository,
        DialogInteractor featureRepository,
        FeatureFlags featureManager,
        TimeRepository timeRepository,
        UserAccountRepository userAccountRepository,
        UserManager userManager,
        DateUtils2 dateUtils,
        DictionaryRepository dictionaryRepository
    ) {
        // Each argument except featureRepository is passed to Intrinsics.checkNotNullParameter together with its
        // parameter name. featureRepository never goes through that call.
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(dictionaryRepository, "dictionaryRepository");

        // Fields are assigned only after every check has passed, so a failed check leaves nothing
        // half set.
        this.featureRepository = featureRepository;
        this.featureManager = featureManager;

        new MutableLiveData();
        new MutableLiveData();
    }
}
