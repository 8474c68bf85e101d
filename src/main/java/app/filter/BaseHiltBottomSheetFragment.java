/*
 * Gives a Material bottom-sheet dialog fragment Hilt dependency handling: a lazily created
 * FragmentComponentManager supplies the component, a context wrapper stands in for the plain
 * context, and injection runs on attach. Both onAttach overloads build the wrapper first and then
 * share the injected flag, so the component is cast to FragmentInjector and inject() runs at most
 * once per instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory send
 * the context, the inflater and the view-model factory through the same component machinery.
 * generatedComponent() builds its manager under a double-checked lock on componentLock.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentContextFix.isGetContextFixDisabled when the wrapper is built; while true,
     * getContext keeps returning the wrapper even after super.getContext() turns null.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the unlocked first null check in generatedComponent() sees a fully
     * published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps super.getContext(), not this.getContext(); the override would call back into
            // initContextWrapper and recurse while contextWrapper is still null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while super.getContext() is null and contextInjected is false. Otherwise it
     * returns the wrapper, created on first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on the first attach, when the wrapper is still null, or when the existing wrapper
        // resolves to this same activity; attaching to a different activity fails the check.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is shared with onAttach(Context), so whichever attach path runs first performs the single
        // injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // A component that does not implement FragmentInjector throws ClassCastException here.
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // Only the filter sheet is injected through this base class.
        FilterBottomFragment fragment = (FilterBottomFragment) this;
        injector.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path makes no check against an earlier host.
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        FilterBottomFragment fragment = (FilterBottomFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around the framework inflater, so views inflated
        // through getLayoutInflater() see the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
