/*
 * Gives BaseFragment subclasses Hilt dependency injection. A lazily created
 * FragmentComponentManager supplies the component, and on the first attach the component is cast
 * to FragmentInjector and inject() is called once. getContext() and onGetLayoutInflater() hand out
 * a context wrapper tied to this fragment, which ensureContextWrapper() creates on demand, so
 * views and lookups see the fragment's component. The deprecated onAttach(Activity) also checks
 * that a re-attach comes with the same activity, and the view model factory is wrapped by Hilt's
 * fragment factory.
 */
package app.timetable2;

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

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Guards only the creation of componentManager; reads go through the volatile field without
     * taking the lock.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public boolean injected = false;

    /**
     * Creates the wrapper once, from the parent context at that moment; every later call reuses
     * it.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag lets getContext() keep returning the wrapper after the parent context has
            // gone null.
            boolean isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            hasParentContext = isGetContextFixDisabled;
        }
    }

    @Override
    public final Context getContext() {
        // With no parent context and the flag unset, null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is checked a second time under the lock, so concurrent callers share
        // one FragmentComponentManager instance.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        boolean sameActivity = false;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached; a different activity fails Preconditions.checkState with
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is shared by both onAttach overloads, so whichever runs first injects and the
        // other skips; the cast fails with ClassCastException if the component is not a
        // FragmentInjector.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment's context wrapper, so views inflated through it
        // resolve against this fragment and not only the activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
