/*
 * Gives a fragment Hilt wiring: its context is wrapped in a Hilt fragment context, a
 * FragmentComponentManager is created lazily and shared across threads, and injection runs once on
 * first attach. getContext and both onAttach overloads go through ensureContextWrapper, so the
 * wrapper exists before injection. Each onAttach casts this to ConnectionDetailsFragment, so a
 * subclass of any other type throws ClassCastException on attach.
 */
package app.cico;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.fragment.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean hasContextWrapper;
    public boolean hiltInjected = false;
    public final Object componentLock = new Object();

    /**
     * Builds the wrapper only once, around the base fragment's context. hasContextWrapper is set
     * at the same time from FragmentContextFix.isGetContextFixDisabled, and it decides whether
     * getContext may still return the wrapper after the base context is gone.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextWrapper = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with that flag off; otherwise the wrapper is returned,
        // even after detach when the flag was true.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus componentLock ensure a single
        // FragmentComponentManager even if several threads ask at once.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // hiltInjected makes injection run once per instance, even if both onAttach overloads run.
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            ConnectionDetailsInjector injector = (ConnectionDetailsInjector) generatedComponent();
            ConnectionDetailsFragment fragment = (ConnectionDetailsFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            ConnectionDetailsInjector injector = (ConnectionDetailsInjector) generatedComponent();
            ConnectionDetailsFragment fragment = (ConnectionDetailsFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a Hilt wrapper around the inflater's own
        // context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
