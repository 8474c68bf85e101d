/*
 * Keeps the subscription service and a live list of AddSubscriptionModel items. The list holds no
 * value until something is posted to it.
 */
package pl.fenteto.innompa.module.core.ui.subscription.add;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.BaseViewModel;
import service.SubscriptionService;
import subscription.add.AddSubscriptionModel;

import java.util.List;

public final class AddSubscriptionViewModel extends BaseViewModel {
    public final SubscriptionService service;
    public final MutableLiveData<List<AddSubscriptionModel>> items;

    public AddSubscriptionViewModel(SubscriptionService subscriptionService) {
        this.service = subscriptionService;
        this.items = new MutableLiveData<>();
    }
}
