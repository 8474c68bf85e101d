/*
 * Wires a fragment into Hilt injection: it wraps the host context in a Hilt context wrapper,
 * lazily builds the fragment component, and on the first attach has that component, as a
 * TicketsCallback, inject the fragment. Both onAttach overloads share the injected flag, so
 * injection runs once, and inflaters and the default view-model factory go through Hilt.
 */
package tickets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import app.fragment.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Built once under lock and volatile, so the unsynchronized first read in generatedComponent
     * sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the first injection in either onAttach overload, so a later attach does not
     * inject again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Records FragmentContextFix.isGetContextFixDisabled for the base context; getContext
            // reads it while the fragment has no base context.
            hasParentContext = FragmentContextFix.isGetContextFixDisabled(baseContext);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasParentContext is set; otherwise it builds the
        // wrapper if needed and returns the wrapper, not the base context.
        if (super.getContext() == null && !hasParentContext) {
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

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects re-attaching to an Activity other than the one the existing wrapper was built
        // for.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            TicketsCallback entryPoint = ((TicketsCallback) generatedComponent());
            // Both casts assume the fragment is a MyTicketsFragment and the component implements
            // TicketsCallback; anything else fails with ClassCastException.
            entryPoint.onFragmentAttached((MyTicketsFragment) (this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TicketsCallback entryPoint = ((TicketsCallback) generatedComponent());
            entryPoint.onFragmentAttached((MyTicketsFragment) (this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment reach its
        // component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
