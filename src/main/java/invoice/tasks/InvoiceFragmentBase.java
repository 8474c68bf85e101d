/*
 * Adds Hilt injection to a BaseFragment. It wraps the context and the inflater in a Hilt context
 * wrapper, builds a FragmentComponentManager on demand, and supplies Hilt's view-model factory. On
 * the first attach, the component is cast to InvoiceInjector and injects. The injected flag keeps
 * this to once. The instance must be a CorrectionInvoiceFragment, or the attach-time cast throws.
 */
package invoice.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InvoiceFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on first use from the superclass context and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only when the wrapper is created and false before that.
     */
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper and reads the flag; repeat calls return at once.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the superclass has no context and the fix is not disabled, null is returned rather
        // than a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is entered only while no manager exists, and the inner
        // check avoids building two.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory goes to Hilt's getFragmentFactory, which returns the
        // factory for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A re-attach from any activity other than the wrapper's makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            InvoiceInjector injector = (InvoiceInjector) generatedComponent();
            CorrectionInvoiceFragment fragment = (CorrectionInvoiceFragment) this;
            injector.injectInvoiceFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Skips the activity check; the flag still keeps injection to the first attach, including
        // when both overloads run.
        if (!this.injected) {
            this.injected = true;
            InvoiceInjector injector = (InvoiceInjector) generatedComponent();
            CorrectionInvoiceFragment fragment = (CorrectionInvoiceFragment) this;
            injector.injectInvoiceFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a Hilt wrapper for this fragment as their context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
