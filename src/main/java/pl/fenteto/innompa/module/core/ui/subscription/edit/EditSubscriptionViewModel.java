/*
 * Keeps the subscription repository and four live lists: subscriptions, suggestions and selected
 * items, plus LineModel drafts. Each list starts with no value, and currentDraft starts null
 * because the constructor never assigns it.
 */
package pl.fenteto.innompa.module.core.ui.subscription.edit;

import androidx.lifecycle.MutableLiveData;
import app.claim.model.EditSubscriptionHorizontalItem;
import app.claim.model.Time;
import app.repository.LineModel;
import app.viewmodel2.BaseViewModel;
import app.subscription.data.SubscriptionRepository;

import java.util.List;

public final class EditSubscriptionViewModel extends BaseViewModel {
    public final SubscriptionRepository repository;
    public final MutableLiveData<List<EditSubscriptionHorizontalItem>> subscriptions;
    public final MutableLiveData<List<EditSubscriptionHorizontalItem>> suggestions;
    public final MutableLiveData<List<EditSubscriptionHorizontalItem>> selected;
    public final MutableLiveData<List<LineModel>> drafts;
    public Time currentDraft;

    public EditSubscriptionViewModel(SubscriptionRepository repository) {
        this.repository = repository;
        this.subscriptions = new MutableLiveData<>();
        this.suggestions = new MutableLiveData<>();
        this.selected = new MutableLiveData<>();
        this.drafts = new MutableLiveData<>();
    }
}
