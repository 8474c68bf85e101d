/*
 * Supplies Hilt dependency injection for a fragment. A FragmentContextWrapper is built lazily on
 * first need, and a FragmentComponentManager is created once under a lock. When the fragment
 * attaches, the generated component injects it. Both attach callbacks build the wrapper before
 * injecting and share the injected flag, so whichever runs first does the injection. getContext
 * and onGetLayoutInflater hand out wrapped contexts, and the default view-model factory goes
 * through Hilt's fragment factory.
 */
package app.buytickets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean isSuperContextValid;
    public final Object lock = new Object();

    /**
     * After the first call this does nothing while contextWrapper is set. isSuperContextValid
     * stores whether Hilt's getContext fix flag is disabled for the base context, and getContext
     * reads that value when the base context is null.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.isSuperContextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, isSuperContextValid is still false, so a null base context returns null.
        // Once initContextWrapper has set it true, the existing wrapper is still returned after
        // the base context goes away.
        if (super.getContext() == null && !this.isSuperContextValid) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the unlocked read sees a fully built
        // FragmentComponentManager
        // and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, which means the same instance is being attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag, shared with onAttach(Context), keeps inject to one call per instance. The cast means
        // any subclass other than BuyTicketsFragment throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((TicketFragmentInjector) generatedComponent()).inject((BuyTicketsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TicketFragmentInjector) generatedComponent()).inject((BuyTicketsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterZ0 = super.onGetLayoutInflater(bundle);
        // Unlike getContext, each call wraps a fresh context around the inflater instead of reusing
        // contextWrapper.
        return layoutInflaterZ0.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterZ0, this));
    }
}
