/*
 * Keeps the repository handed to the constructor and exposes fetchResult, a LiveData whose values
 * wrap one of the two FetchResult outcomes in an ActionMessage inside a ConsumableValue.
 */
package pl.fenteto.innompa.module.core.ui.account_migration;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.viewmodel2.BaseViewModel;

import pl.fenteto.module.network.repository.OldSkupRepository;

public final class SkupAccountMigrationViewModel extends BaseViewModel {
    public final OldSkupRepository repository;
    public final MutableLiveData<ConsumableValue<ActionMessage<FetchResult>>> fetchResult;

    public SkupAccountMigrationViewModel(OldSkupRepository skupRepository) {
        // Throws at once if skupRepository is null, before any field is set.
        Intrinsics.checkNotNullParameter(skupRepository, "skupRepository");
        this.repository = skupRepository;
        this.fetchResult = new MutableLiveData<>();
    }

    public enum FetchResult {
        FETCH_SUCCESS,
        FETCH_ERROR
    }
}
