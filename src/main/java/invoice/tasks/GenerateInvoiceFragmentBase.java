/*
 * Adds Hilt injection to a BaseFragment. It wraps the context and the inflater in a Hilt context
 * wrapper, creates a FragmentComponentManager lazily, and supplies Hilt's view-model factory. On
 * the first attach, the component is cast to GenerateInvoiceInjector and injects, and the injected
 * flag prevents repeats. The instance must be a GenerateInvoiceFragment, or the attach-time cast
 * fails.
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

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.GenerateInvoiceFragment;

public abstract class GenerateInvoiceFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created lazily from the superclass context and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation below is seen fully built by other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is first built, which affects getContext's null case.
     */
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call does any work; afterwards the wrapper is non-null and the branch is
     * skipped.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports a null context here instead of a wrapper around nothing,
        // unless the fix flag was disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the second check inside
        // stops a duplicate from being created.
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
        // Hilt's getFragmentFactory receives the superclass default factory and returns the
        // factory this fragment uses.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again to a different activity than the wrapper's makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            GenerateInvoiceInjector injector = (GenerateInvoiceInjector) generatedComponent();
            GenerateInvoiceFragment fragment = (GenerateInvoiceFragment) this;
            injector.injectGenerateInvoice();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same once-only injection as the Activity overload, but without the activity check.
        if (!this.injected) {
            this.injected = true;
            GenerateInvoiceInjector injector = (GenerateInvoiceInjector) generatedComponent();
            GenerateInvoiceFragment fragment = (GenerateInvoiceFragment) this;
            injector.injectGenerateInvoice();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper for this fragment, so views inflated through
        // it see that context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
