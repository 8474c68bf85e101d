/*
 * Hilt wiring for the details fragment. It wraps the fragment's context so that views resolve the
 * fragment component, creates that component lazily, and injects the fragment once on its first
 * attach. Both onAttach overloads build the context wrapper before injecting. The layout inflater
 * is cloned with its own wrapper so that views inflated through it also see the component. Because
 * the inject calls cast this to DetailsFragment, only that subclass can attach without a
 * ClassCastException.
 */
package app.tripplanner.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext still
     * returns the wrapper after the base context has gone.
     */
    public boolean isHiltContextAllowed;
    /**
     * Set before the inject call, so a later attach through either overload never injects a second
     * time.
     */
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked lock in generatedComponent sees a fully constructed
     * manager without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    public final void initContextWrapper() {
        // Built once only; later calls keep the first wrapper, which onAttach(Activity) compares
        // against the new activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            isHiltContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the flag allows the wrapper; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !isHiltContextAllowed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        String str = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // A fragment attached again to a different activity fails here, because the kept wrapper
        // still resolves to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, str);

        initContextWrapper();

        if (!injected) {
            injected = true;
            ((DetailsInjector) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DetailsInjector) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle p0) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(p0);

        // This wrapper is separate from contextWrapper and belongs only to the cloned inflater.
        ViewComponentManager.FragmentContextWrapper clone = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloneInContext, this);
        return cloneInContext.cloneInContext(clone);
    }
}
