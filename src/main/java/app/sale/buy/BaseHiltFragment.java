/*
 * Gives the buy bottom sheet a Hilt-aware context and injects it once on attach.
 * initContextWrapper builds a FragmentContextWrapper around the base context on first use.
 * getContext and onGetLayoutInflater hand that wrapper out. Both onAttach overloads build the
 * wrapper and then call inject, whose injected flag lets the component callback run a single time.
 */
package app.sale.buy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends SecureBottomSheet {
    /**
     * Built once by initContextWrapper and kept across later attaches; onAttach(Activity) compares
     * its activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean componentInjected;
    public boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper, so repeated attaches reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless componentInjected was
        // set to true when the wrapper was built.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        // The flag turns every call after the first into a no-op, across both onAttach overloads.
        // The casts need the component to implement BuyFragmentCallback and this instance to be a
        // BuyFragment, or a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((BuyFragmentCallback) generatedComponent()).onFragmentAttached((BuyFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper obj = this.contextWrapper;
        // z stays true when no wrapper exists yet or when the wrapper's activity is this activity;
        // attaching to a different activity makes checkState throw.
        if (obj != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(obj) != activity) {
            z = false;
        } else {
            z = true;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context in the fragment component wrapper, so views inflated
        // through it get that context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
