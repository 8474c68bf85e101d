package app.subscription.data;

import javax.inject.Inject;

/**
 * Source of the line-disruption subscriptions, shared by the subscription screens and the
 * home-screen widget. It holds no state: each holder (a screen's view model, the widget service)
 * gets its own instance, and all of them see the same subscriptions.
 */
public final class SubscriptionRepository {

    @Inject
    public SubscriptionRepository() {
    }
}
