/*
 * Gives a BaseFragment subclass, which must be BottomSheetResultsFragment, its Hilt wiring. On
 * attach it creates a context wrapper from the host context, lazily builds a
 * FragmentComponentManager under componentLock, and injects itself through
 * BottomSheetResultsInjector exactly once. getContext, the default view model factory and
 * onGetLayoutInflater all route through the wrapper or the component, so those calls are
 * meaningful only after onAttach has run.
 */
package app.planner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;

public abstract class HiltBottomSheetResultsFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile, together with componentLock, so that a manager created on one thread is seen fully
     * built by the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that repeated or overlapping onAttach callbacks inject only one time.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only at the same moment the wrapper is first built, so later calls
            // keep the first result.
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context yet, callers get null rather than a wrapper built around nothing,
        // unless a prior attach disabled this check.
        if(super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call; the second check inside the lock stops a
        // duplicate manager when two threads arrive together.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's fragment factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        boolean flag;
        // Re-attaching is allowed only to the activity that the existing wrapper was created for;
        // with no wrapper yet, the check passes.
        if(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            flag = true;
        }
        else {
            flag = false;
        }

        dagger.hilt.internal.Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            // Casting the component works only if Hilt built it to implement
            // BottomSheetResultsInjector; otherwise a ClassCastException is thrown.
            BottomSheetResultsInjector entryPoint = (BottomSheetResultsInjector)generatedComponent();
            entryPoint.inject((BottomSheetResultsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload repeats the wrapper and injection steps without the activity check;
        // the injected flag keeps both paths from injecting twice.
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            BottomSheetResultsInjector entryPoint = (BottomSheetResultsInjector)generatedComponent();
            entryPoint.inject((BottomSheetResultsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater carries a Hilt wrapper context, so inflated views can look up the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
