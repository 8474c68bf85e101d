/*
 * Connects MainCicoFragment to Hilt. Each attach wraps the host context once. The first attach
 * then casts the lazily created component to MainCicoInjector and calls injectMainCico. getContext
 * and the inflater both use the wrapper. The default ViewModel factory is replaced with Hilt's
 * fragment factory, which MainCicoFragment's lazy view model reaches through
 * ViewModelFactoryProvider.
 */
package app.cico.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainCicoHiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lock used only while componentManager is created for the first time.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays false until the first attach. After that, both onAttach overloads skip injection.
     */
    public boolean injected;
    public boolean parentContextFlag;

    public MainCicoHiltFragmentBase() {
        this.injected = false;
    }

    public final void initContextWrapper() {
        // A wrapper that already exists is kept, so the first attach decides the wrapped context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag decides whether getContext keeps returning the wrapper once the base context
            // becomes null.
            this.parentContextFlag = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the existing one resolves to the activity now
        // attaching. A fragment carried over to a new activity fails here.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting. The cast on the next lines still requires this object to be a
        // MainCicoFragment, although injectMainCico takes no argument.
        this.injected = true;
        MainCicoInjector injector = (MainCicoInjector) generatedComponent();
        MainCicoFragment fragment = (MainCicoFragment) this;
        injector.injectMainCico();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the FragmentContextFix flag is set. In
        // every other case the wrapper is returned.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone get the Hilt wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Only the first attach injects; every later attach returns above.
        this.injected = true;
        MainCicoInjector injector = (MainCicoInjector) generatedComponent();
        MainCicoFragment fragment = (MainCicoFragment) this;
        injector.injectMainCico();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking on every call, and the inner
        // check keeps creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
