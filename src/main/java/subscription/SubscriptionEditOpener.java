/*
 * Bridges SubscriptionAdapter edit clicks to the host activity: onEditClick looks up the activity
 * of the MainSubscriptionFragment given at construction and, when it is a SubscriptionActivity,
 * shows a new EditSubscriptionFragment through its support fragment manager under a fixed tag.
 */
package subscription;

import androidx.fragment.app.FragmentActivity;

import app.claim.model.Subscription;
import app.subscription.ui.EditSubscriptionFragment;

import pl.fenteto.innompa.module.core.ui.subscription.SubscriptionActivity;

/** Opens the subscription edit dialog when the host is a SubscriptionActivity. */
public final class SubscriptionEditOpener implements SubscriptionClickListener {

    public final MainSubscriptionFragment fragment;

    public SubscriptionEditOpener(MainSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditClick(Subscription subscription) {
        MainSubscriptionFragment owner = this.fragment;
        SubscriptionActivity subscriptionActivity = null;
        FragmentActivity activity = owner.getActivity();
        // A detached fragment returns null here, which fails the type test, so nothing is shown.
        if (activity instanceof SubscriptionActivity) {
            subscriptionActivity = (SubscriptionActivity) activity;
        }

        if (subscriptionActivity != null) {
            EditSubscriptionFragment dialog = new EditSubscriptionFragment();
            dialog.show(subscriptionActivity.getSupportFragmentManager(), "EditSubscriptionDialogFragment");
        }

    }
}
