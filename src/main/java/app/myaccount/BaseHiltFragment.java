/*
 * Hooks a dialog fragment into Hilt. On attach it lazily wraps the host context, then injects once
 * through a lazily built fragment component. getContext and the layout inflater both hand out that
 * wrapper, so views and view models see the fragment's component. The concrete subclass must be a
 * UserIdQrFragment, because injection casts this to that type.
 */
package app.myaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import app.fragment.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and then reused; onAttach(Activity) compares its
     * activity with any later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Copied from FragmentContextFix when the wrapper is made; getContext returns null only when
     * this is false and the base context is gone.
     */
    public boolean contextAttached;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second attach or both onAttach overloads inject only once.
     */
    public boolean injectionDone = false;

    public BaseHiltFragment() {
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, there is no context to wrap.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        boolean z = true;
        // A wrapper from an earlier attach must belong to this same activity; a different activity
        // fails the state check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(
                z,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    private void injectIfNecessary() {
        if (!this.injectionDone) {
            this.injectionDone = true;

            // The component must implement UserIdQrFragmentInjector and this must be a
            // UserIdQrFragment, or the casts throw ClassCastException.
            UserIdQrFragmentInjector injector = (UserIdQrFragmentInjector) generatedComponent();
            // Checks that this fragment is the concrete injected fragment type.
            UserIdQrFragment fragment = (UserIdQrFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper, so views inflated through it get the fragment's Hilt
        // context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
