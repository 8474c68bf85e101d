/*
 * Fragment base that owns its Hilt FragmentComponentManager, hands out a wrapped context and
 * inflater, and supplies Hilt's view-model factory. generatedComponent builds the manager lazily
 * under componentLock, and the FragmentContextWrapper is built once by initContextWrapper. On the
 * first attach, once the wrapper's activity matches, the component is cast to
 * RailNavigationListener and onNavigate receives this as a RailTicketDetailsFragment.
 */
package app.rail.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragmentB extends BaseFragment
        implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean wrapperNeedsCompat;
    /**
     * volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context x = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(x, this);
            wrapperNeedsCompat = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !wrapperNeedsCompat) {
            return null;
        } else {
            this.initContextWrapper();

            Context result = this.contextWrapper;
            return result;
        }
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked check skips the lock once set, and the locked check ensures
        // only one manager is ever created.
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
        // Wraps the superclass factory with Hilt's fragment factory, so default ViewModel creation
        // goes through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass call sets the flag the framework checks.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper and passes; a wrapper from another activity makes
        // checkState throw IllegalStateException.
        boolean contextValid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(contextValid,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag is set before onNavigate, so the listener receives this fragment only once even
        // if both overloads run.
        if (!this.injected) {
            this.injected = true;
            RailNavigationListener listener = ((RailNavigationListener) this.generatedComponent());
            // The cast throws ClassCastException unless this object is a
            // RailTicketDetailsFragment.
            RailTicketDetailsFragment binder = (RailTicketDetailsFragment)this;
            listener.onNavigate(binder);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RailNavigationListener listener = ((RailNavigationListener) this.generatedComponent());
            RailTicketDetailsFragment binder = (RailTicketDetailsFragment)this;
            listener.onNavigate(binder);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a context wrapper gives inflated views the Hilt-wrapped context instead of
        // the plain host one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
