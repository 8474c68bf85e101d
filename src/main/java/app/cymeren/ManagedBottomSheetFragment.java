/*
 * Gives the bottom sheet a Hilt component. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper contexts tied to this fragment, and generatedComponent lazily builds one
 * FragmentComponentManager that every caller shares. On attach, through either onAttach overload,
 * the wrapper is created if missing and the component injects the fragment through CymeRenInjector
 * once. The view model factory is the superclass factory passed through Hilt's
 * DefaultViewModelFactories.
 */
package app.cymeren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Supplies the component context to the sheet and injects it once on attach.
public abstract class ManagedBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once by ensureContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from a Hilt flag read off the base context; when false, getContext returns null while
     * the base context is null.
     */
    public boolean contextReady;
    /**
     * volatile, so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The outer test skips the lock once the manager exists, and the inner test stops two
            // threads from both creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // Fails when a wrapper already exists for an activity other than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected stops a second injection, since both onAttach(Activity) and onAttach(Context) can run; the cast allows only
        // CymeRenFragment as subclass.
        if (!injected) {
            injected = true;
            ((CymeRenInjector) generatedComponent()).injectFragment((CymeRenFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CymeRenInjector) generatedComponent()).injectFragment((CymeRenFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {

        LayoutInflater inflater = super.onGetLayoutInflater(layoutInflater);
        // Layouts inflated for this fragment get a wrapper context built around the inflater.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));

    }
}
