/*
 * Hilt base for DiscountConsentsFragment. It wraps the fragment's context in a
 * FragmentContextWrapper, keeps one FragmentComponentManager per fragment and supplies Hilt's
 * view-model factory. On the first attach only, either onAttach overload calls onComponentAttached
 * on the component. getContext and onGetLayoutInflater then hand out wrapped contexts, so inflated
 * views and view models resolve through Hilt.
 */
package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseActivityFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentAttached;
    /**
     * volatile so that a thread reading it as non-null in generatedComponent also sees the fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The Hilt flag read when the wrapper is created; getContext uses it to decide whether
            // to return a context while the base has none.
            this.parentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and the flag is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.parentAttached) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DiscountConsentsFragment's FactoryProducer reaches this factory, so its view model is
        // created through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity, because the wrapper built on the first
        // attach still points at the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // injected ensures the component hook runs once, even when both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            DiscountConsentsFragment fragment = (DiscountConsentsFragment) this;
            ((ConsentsInjector) generatedComponent()).onComponentAttached();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DiscountConsentsFragment fragment = (DiscountConsentsFragment) this;
            ((ConsentsInjector) generatedComponent()).onComponentAttached();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater local = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context, so inflated views get the Hilt context.
        return local.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(local, this));
    }
}
