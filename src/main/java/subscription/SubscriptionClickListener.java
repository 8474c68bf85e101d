/*
 * Callback receiving the Subscription that a row's edit action concerns.
 */
package subscription;

import app.claim.model.Subscription;

public interface SubscriptionClickListener {
    void onEditClick(Subscription subscription);
}
