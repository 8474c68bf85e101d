/*
 * Wires Hilt injection into a fragment: it wraps the context in a fragment context wrapper, builds
 * one FragmentComponentManager on demand, injects once on attach and routes default view models
 * through Hilt's fragment factory. Each onAttach creates the wrapper before injecting, and
 * getContext and onGetLayoutInflater hand out wrapped contexts so later views see the same
 * component. The wrapper is built from the base context, so it can only be made once the fragment
 * is attached.
 */
package anonymous.consents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled; when true, getContext returns the wrapper even
     * after the base context is gone.
     */
    public boolean contextChecked;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so inject runs once even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    public final void initContextWrapper() {
        // The wrapper is created once and reused on later attaches, which is why onAttach(Activity) checks that
        // the activity still matches.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.initContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    /**
     * Double-checked locking creates at most one FragmentComponentManager per fragment; later
     * calls skip the lock.
     */
    @Override
    public final Object generatedComponent() {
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
        // Wraps the base factory in Hilt's fragment factory; the fragment's view model factory
        // providers pick this up through getDefaultViewModelProviderFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // A second attach to a different activity fails this check with an IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // The cast throws ClassCastException for any subclass other than
            // AnonymousConsentsFragment.
            AnonymousConsentsFragment fragment = (AnonymousConsentsFragment) this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapper so views it inflates resolve against this
        // fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
