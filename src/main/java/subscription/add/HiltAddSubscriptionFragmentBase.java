/*
 * Connects AddSubscriptionFragment to Hilt. On attach, it wraps the host context in a
 * FragmentContextWrapper and injects the fragment through AddSubscriptionComponent. getContext and
 * onGetLayoutInflater return wrapped contexts, so code and inflated views see Hilt's context. The
 * wrapper is made once and kept, and the injected flag limits injection to the first attach.
 */
package subscription.add;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import app.fragment.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract public class HiltAddSubscriptionFragmentBase extends SecureBottomSheet {
    /**
     * Created once by initContextWrapper; onAttach(Activity) checks that it still belongs to the
     * activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrapperChecked;
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextWrapperChecked = FragmentContextFix.isGetContextFixDisabled((Context)super.getContext());
        }
    }

    @Override
    public final Context getContext() {

        // Before attach, null is returned unless an earlier initContextWrapper set the flag; in
        // that case the kept wrapper is returned even without a base context.
        if (super.getContext() == null && !contextWrapperChecked) {
            return null;
        } else {
            initContextWrapper();
            return (Context)contextWrapper;
        }
    }

    @Override
    public final void inject() {
        // The flag is set before the component call, so repeated attaches skip injection; the cast
        // requires this object to be an AddSubscriptionFragment.
        if (!injected) {
            injected = true;
            ((AddSubscriptionComponent) generatedComponent()).inject((AddSubscriptionFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an existing wrapper was made for a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call, and the inflater is cloned into it so inflated
        // views get the Hilt-wrapped context.
        return (LayoutInflater)inflater.cloneInContext((Context)((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }
}
