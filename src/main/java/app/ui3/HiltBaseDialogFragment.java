/*
 * A fragment base that holds its own Hilt component manager, created lazily under a lock. It wraps
 * its context in a component context wrapper and sets up a view-model factory from Hilt's
 * defaults. Injection runs once on attach through the component. Its inflater uses a wrapped
 * context.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class HiltBaseDialogFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Lock object used only by generatedComponent to guard creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile so a manager published by one thread is fully visible to the unlocked first check
     * in another.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesHiltContext;

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Built once from the host context; later calls reuse it.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag off, it returns null like a detached fragment.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check is the fast path, and the locked recheck
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided view models can be created, falling back to
        // the superclass factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails if reattached to a different activity than the one the existing wrapper belongs
        // to.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag keeps injection to one run across both onAttach overloads; the component is
        // cast to ResultListener and this to PhotoFragment, so any other subclass throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) generatedComponent()).onResultSelected((PhotoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same once-only injection as the Activity overload, without the activity check.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) generatedComponent()).onResultSelected((PhotoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component wrapper so views inflated here share the fragment's
        // injection context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
