/*
 * Supplies the dependency-injection setup for a camera-description fragment. It wraps the host
 * context so that lookups go through the fragment's component, builds that component lazily, and
 * runs injection once, on the first attach. getContext, onAttach and onGetLayoutInflater all go
 * through ensureContextWrapper, so whichever of them runs first creates the shared wrapper.
 * onAttach casts the component to DescCameraInjector and this object to DescCameraFragment, so
 * only that class can extend this one.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DescBaseFragment extends base.BaseFragment implements GeneratedComponentManager {

    /**
     * Created once from the base context and kept after that. onAttach(Activity) checks that its
     * activity still matches the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean contextReady;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context contextObject = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextObject, this);
            contextReady = (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach when the flag is off; otherwise the wrapper
        // is built on demand.
        if (super.getContext() == null && !(contextReady)) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }

    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        FragmentComponentManager fragmentComponentManager1 = componentManager;
        if (fragmentComponentManager1 == null) {
            synchronized (componentLock) {
                FragmentComponentManager fragmentComponentManager = componentManager;
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                    componentManager = fragmentComponentManager;
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public DescBaseFragment() {
        super();

        this.componentLock = new Object();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper still
        // points to this activity. A retained fragment reattached to another activity fails here.
        boolean state = (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity);
        Preconditions.checkState(state, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag limits injection to one run, because both onAttach overloads can run for a
        // single attach.
        if (!injected) {
            injected = true;
            DescCameraInjector injector = (DescCameraInjector) generatedComponent();
            DescCameraFragment descCameraFragment = (DescCameraFragment) this;
            injector.injectDescCameraFragment();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DescCameraInjector injector = (DescCameraInjector) generatedComponent();
            DescCameraFragment descCameraFragment = (DescCameraFragment) this;
            injector.injectDescCameraFragment();

        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Gives the inflater a wrapped context so that views inflated here see this fragment's
        // component.
        return (LayoutInflater) inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
