/*
 * Keeps the subscription repository with two live values, the subscription list and a count.
 * Neither holds a value until one is posted.
 */
package pl.fenteto.innompa.module.core.ui.subscription.main;

import androidx.lifecycle.MutableLiveData;
import app.claim.model.Subscription;
import app.viewmodel2.BaseViewModel;
import app.subscription.data.SubscriptionRepository;

import java.util.List;

public final class MainSubscriptionViewModel extends BaseViewModel {
    public final SubscriptionRepository repository;
    public final MutableLiveData<List<Subscription>> subscriptions;
    public final MutableLiveData<Integer> count;

    public MainSubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.repository = subscriptionRepository;
        this.subscriptions = new MutableLiveData<>();
        this.count = new MutableLiveData<>();
    }
}
