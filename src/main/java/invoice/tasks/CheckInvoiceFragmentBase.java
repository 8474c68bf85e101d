/*
 * Adds Hilt injection to a BaseFragment. It wraps the context and the layout inflater in a Hilt
 * context wrapper, creates a FragmentComponentManager lazily, and supplies Hilt's view-model
 * factory. On the first onAttach, the component is cast to CheckInvoiceInjector and asked to
 * inject, and the injected flag stops later attaches from repeating this. The instance must be a
 * CheckInvoiceFragment, or the attach-time cast throws ClassCastException.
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

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.CheckInvoiceFragment;

public abstract class CheckInvoiceFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once from the superclass context on first need, then reused.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only set when the wrapper is created, so it stays false until then.
     */
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper and reads the context-fix flag on the first call only; later calls do
     * nothing.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null instead of wrapping a null
        // base.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the outer check skips the lock once the manager
        // exists, and the inner check stops two threads from each creating one.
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
        // Passes the superclass factory to Hilt's getFragmentFactory, and the result serves this
        // fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper belongs to; a
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CheckInvoiceInjector injector = (CheckInvoiceInjector) generatedComponent();
            CheckInvoiceFragment fragment = (CheckInvoiceFragment) this;
            injector.injectCheckInvoice();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // This overload skips the activity check. The flag still limits injection to the first
        // attach, even when both overloads run.
        if (!this.injected) {
            this.injected = true;
            CheckInvoiceInjector injector = (CheckInvoiceInjector) generatedComponent();
            CheckInvoiceFragment fragment = (CheckInvoiceFragment) this;
            injector.injectCheckInvoice();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapper tied to this fragment rather than the
        // inflater's plain context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
