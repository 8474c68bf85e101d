/*
 * Entry point that the Hilt base class calls once to inject an AddSubscriptionFragment.
 */
package subscription.add;

public interface AddSubscriptionComponent {

    void inject(AddSubscriptionFragment addSubscriptionFragment);
}
