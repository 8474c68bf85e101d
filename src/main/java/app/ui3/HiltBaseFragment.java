/*
 * A fragment base that lazily creates its Hilt component manager under a lock. It wraps its
 * context in a component context wrapper and takes its view-model factory from Hilt's defaults.
 * When attached it injects once by calling the component's onAction. It supplies an inflater bound
 * to a wrapped context.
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


public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesHiltContext;

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // The wrapper and the flag are set together, once, from the host context.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the flag is on; otherwise it returns the wrapper,
        // creating it on demand.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The locked recheck makes sure only one manager is created even when threads race past
        // the first check.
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
        // Wraps the superclass factory so view models known to Hilt are built through the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails if a fragment with an existing wrapper is attached to a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared flag with the Context overload, so injection happens once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            // The component is cast to OnActionListener, and the
            // next line casts this to PersonalizedBenefitsFragment. Any other subclass fails with
            // ClassCastException.
            OnActionListener injector = (OnActionListener) generatedComponent();
            PersonalizedBenefitsFragment fragment = (PersonalizedBenefitsFragment) this;
            injector.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same once-only injection as the Activity overload, without the activity check.
        if (!this.injected) {
            this.injected = true;
            OnActionListener injector = (OnActionListener) generatedComponent();
            PersonalizedBenefitsFragment fragment = (PersonalizedBenefitsFragment) this;
            injector.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
