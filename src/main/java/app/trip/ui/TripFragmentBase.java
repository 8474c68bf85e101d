/*
 * Supplies the injection setup for TripMainFragment: it wraps the fragment's context, creates the
 * component manager lazily, and injects the fragment once, on first attach. ensureContextWrapper
 * builds the wrapper that getContext returns and onAttach(Activity) checks. generatedComponent
 * supplies the TripFragmentInjector used for injection, and the injected flag is shared by both
 * onAttach overloads. The concrete subclass must be TripMainFragment, or the injection cast fails
 * with ClassCastException.
 */
package app.trip.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

/**
 * Hilt base of the trip fragment.
 */
public abstract class TripFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs only while contextWrapper is null, so the wrapper and hasParentContext reflect the
     * parent context seen at that first call.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasParentContext actually records whether the context fix is disabled; getContext
            // reads it to decide whether to hand out the wrapper when the parent context is null.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is null and the fix is enabled; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field together with componentLock ensures that
        // concurrent first calls create a single FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's fragment factory, so view models requested through the
        // default factory can be built by injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, which happens when the
        // same fragment instance is attached to a new activity.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        // The flag is set before injecting, so whichever onAttach overload runs first performs the
        // injection and the other skips it.
        if (!injected) {
            injected = true;

            ((TripFragmentInjector) this.generatedComponent()).inject((TripMainFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TripFragmentInjector) this.generatedComponent()).inject((TripMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed out by this fragment are cloned onto a context wrapper created for the
        // fragment, not onto the plain parent context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
