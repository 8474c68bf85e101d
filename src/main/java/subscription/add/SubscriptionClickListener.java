/*
 * Implemented by AddSubscriptionFragment; receives the model of a clicked subscription row.
 */
package subscription.add;

public interface SubscriptionClickListener {
    void onSubscriptionClick(AddSubscriptionModel model);
}
