/*
 * Base for the non-financial details dialog, holding its own Hilt component and context wrapper.
 * generatedComponent() lazily creates one FragmentComponentManager under a lock. Whichever
 * onAttach overload runs first builds the FragmentContextWrapper and runs the injection once
 * through NonFinancialDetailsInjector. getContext(), the layout inflater and the default ViewModel
 * factory all go through this fragment's component instead of the bare host.
 */
package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsFragment;

/**
 * <p>
 * Base fragment class responsible to inject all Hilt dependencies.
 * </p>
 *
 */
public abstract class HiltDetailsFragment extends DialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * Read without the lock on the fast path. Being volatile means a manager published inside the
     * lock is seen fully built by other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    /**
     * Copied from FragmentGetContextFix once the wrapper exists. While false, getContext() answers
     * null if the base context is null.
     */
    public boolean contextReady;

    public HiltDetailsFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public final void ensureContextWrapper() {
        // Only the first call, made while the wrapper is still null, builds it, so a context
        // change after attach does not replace the wrapper.
        if (contextWrapper == null) {
            var context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The outer test skips the lock once the manager is set, and the
        // inner test stops two threads that both saw null from creating two managers.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injected is set before the injector call, so the other onAttach overload in the same
        // attach does not inject again.
        if (!injected) {
            injected = true;
            NonFinancialDetailsInjector injector = (NonFinancialDetailsInjector) generatedComponent();
            NonFinancialDetailsFragment fragment = (NonFinancialDetailsFragment) this;
            injector.injectNonFinancialDetails();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        var wrapper = contextWrapper;
        // Fails with the given message when the held wrapper belongs to a different activity,
        // since the wrapper is never rebuilt.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same single-injection guard as onAttach(Context), so whichever callback runs first performs the
        // injection.
        if (!injected) {
            injected = true;
            NonFinancialDetailsInjector injector = (NonFinancialDetailsInjector) generatedComponent();
            NonFinancialDetailsFragment fragment = (NonFinancialDetailsFragment) this;
            injector.injectNonFinancialDetails();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory rather than replacing it; super's
        // factory is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
