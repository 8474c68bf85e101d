/*
 * Hands each non-null list the observed data delivers to the fragment's static setupLinesList
 * together with the fragment, and ignores null values.
 */
package app.subscription.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SettingsListObserver<T> implements Observer {
    public final EditSubscriptionFragment fragment;

    public SettingsListObserver(EditSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        if (result != null) {
            EditSubscriptionFragment.setupLinesList((List) result, this.fragment);
        }
    }
}
