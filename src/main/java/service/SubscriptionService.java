package service;

import javax.inject.Inject;

/**
 * The line-disruption subscription service the add-subscription screen holds (its view model's
 * service). It carries no state of its own.
 */
public final class SubscriptionService {
    @Inject
    public SubscriptionService() {
    }
}
