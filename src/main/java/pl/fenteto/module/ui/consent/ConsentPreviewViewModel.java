/*
 * Holds state for previewing a consent: the repository, a consent kept in pendingJob, and a
 * LiveData that carries fetch outcomes wrapped in ConsumableValue and ActionMessage.
 */
package pl.fenteto.module.ui.consent;

import androidx.lifecycle.MutableLiveData;

import app.claim.model.Consent;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.module.network.repository.ConsentsRepository;

import app.viewmodel2.BaseViewModel;

public final class ConsentPreviewViewModel extends BaseViewModel {

    public Consent pendingJob;

    public final ConsentsRepository consentsRepository;

    public final MutableLiveData<ConsumableValue<ActionMessage<FetchState>>> fetchResult;


    public ConsentPreviewViewModel(ConsentsRepository consentsRepository) {
        super();
        Intrinsics.checkNotNullParameter(consentsRepository, "consentsRepository");
        this.consentsRepository = consentsRepository;
        // Created without a value, so observers get nothing until a result is set or posted.
        this.fetchResult = new MutableLiveData<>();
    }

    /**
     * The two outcomes a fetch can report.
     */
    public enum FetchState {
        FETCH_SUCCESS,
        FETCH_ERROR
    }
}
