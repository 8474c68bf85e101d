/*
 * Base for fragments that take their dependencies from a generated component: on attach it wraps
 * the host context, builds a FragmentComponentManager lazily under a lock, and casts that
 * component to FragmentInjector to inject once. getContext and onGetLayoutInflater both hand out
 * the wrapped context, so views inflated by subclasses see it, and the default ViewModel factory
 * is wrapped the same way. The contextWrapper, contextReady and injected fields are shared by both
 * onAttach overloads and getContext.
 */
package subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created once, on the first attach or getContext call, and kept for the fragment's lifetime;
     * the attach check compares against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when FragmentContextFix reports the fix disabled; getContext then keeps returning the
     * wrapper even after the base context goes null.
     */
    public boolean contextReady;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public final Object componentLock = new Object();

    public HiltFragment() {}

    public final void initContextWrapper()
    {
        // The guard makes repeat calls from getContext and both onAttach overloads reuse the first
        // wrapper.
        if (this.contextWrapper == null)
        {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // Before attach, or after detach while the flag is off, the base context is null and null
        // is returned rather than a wrapper around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels for this fragment are created through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, since the wrapper and injected state
        // would still belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag limits injection to one run even if both onAttach overloads fire during the
        // same attach.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            MainSubscriptionFragment fragment1 = (MainSubscriptionFragment)this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            MainSubscriptionFragment fragment1 = (MainSubscriptionFragment)this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives every view inflated from this fragment the
        // component-aware context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
