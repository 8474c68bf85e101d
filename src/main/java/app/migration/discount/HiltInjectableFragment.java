/*
 * Base fragment that owns a lazily created Hilt component, supplies a Hilt-aware ViewModel factory
 * and wraps its context for injection. On attach, either onAttach overload builds the context
 * wrapper and then, once per instance, casts the component to FragmentInjector and calls inject.
 * getContext, onGetLayoutInflater and the ViewModel factory all go through Hilt's managers, so
 * views and view models created under this fragment are tied to its component. The component
 * manager is the one piece of shared state, guarded by componentLock.
 */
package app.migration.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectableFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /** Manages this fragment's Hilt component. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** Lock used to guard the componentManager. */
    public final Object componentLock = new Object();

    /** Boolean flag used to guard the injection process. */
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * manager, and the second check under the lock keeps two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        // The manager is created at most once per fragment; each call asks that same manager for
        // the component.
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory, and the result is what
        // ViewModel lookups on this fragment receive instead of the plain factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @Nullable
    public final Context getContext() {
        // With no base context and the fix flag still at its default false, returns null; once
        // attached, returns the shared wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Idempotent: the wrapper and the fix flag are set together on the first call and kept for the
     * fragment's lifetime.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, that
        // is, when the same instance is attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // onAttach(Activity) and onAttach(Context) can both run for one attach. The injected flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PassengerEditFragment fragment = (PassengerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same single-injection guard as onAttach(Activity). Whichever method runs first performs the injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PassengerEditFragment fragment = (PassengerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater uses the ContextWrapper.
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        return inf.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inf, this));
    }
}
