/*
 * Connects BlockQrCodeFragment to Hilt. On the first attach it builds a context wrapper, lazily
 * creates the fragment component and injects the fragment through BlockQrCodeInjector. getContext
 * and onGetLayoutInflater hand out that wrapper in place of the raw host context. The default
 * ViewModel factory is wrapped by Hilt's fragment factory. Both onAttach overloads build the
 * wrapper before injecting.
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

public abstract class BlockQrHiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lock that guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager created on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Lets injection run only once, even if both onAttach overloads run or the fragment attaches
     * again.
     */
    public boolean injected;
    public boolean parentContextFlag;

    public BlockQrHiltFragmentBase() {
        this.injected = false;
    }

    public final void initContextWrapper() {
        // Built once; later attaches reuse the first wrapper. This is why onAttach(Activity)
        // checks that the wrapper belongs to the activity now attaching.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextFlag = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A fragment kept across a new activity would still hold a wrapper for the old one, and
        // this check fails in that case.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The cast below needs this object to be a BlockQrCodeFragment; any other subclass fails
        // with ClassCastException.
        this.injected = true;
        ((BlockQrCodeInjector) generatedComponent()).injectBlockQrCodeFragment((BlockQrCodeFragment) this);
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the FragmentContextFix flag is false. When the flag
        // is true, the wrapper is still returned after detach.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt context wrapper gives views inflated through it that
        // wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BlockQrCodeInjector) generatedComponent()).injectBlockQrCodeFragment((BlockQrCodeFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
        // Wraps the default factory so Hilt's factory builds view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
