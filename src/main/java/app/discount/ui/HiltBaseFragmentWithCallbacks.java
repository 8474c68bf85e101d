/*
 * Hilt base for DiscountDocumentFragment. It wraps the fragment's context, builds its own
 * FragmentComponentManager under a lock, and supplies Hilt's view-model factory. On the first
 * attach it calls DialogDismissListener.onDismiss on the component. The injected flag and
 * componentManager are the shared state that keep both steps one-time.
 */
package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragmentWithCallbacks extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean parentAttached;
    public final Object lock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag recorded here decides whether getContext returns a context once the base
            // context is null.
            parentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and parentAttached is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock: the outer check skips locking once built, and the inner
        // check allows only one manager to be created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this fragment are created through
        // Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper =
                this.contextWrapper;
        // Re-attaching to a different activity fails here, since the existing wrapper is tied to
        // the first one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guarded by injected, so the component call happens once across both onAttach overloads.
        if (!injected) {
            injected = true;
            DiscountDocumentFragment fragment = (DiscountDocumentFragment) this;
            ((DialogDismissListener) generatedComponent()).onDismiss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DiscountDocumentFragment fragment = (DiscountDocumentFragment) this;
            ((DialogDismissListener) generatedComponent()).onDismiss();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater local = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapped context, so views inflated here get the Hilt context.
        return local.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(local, this));
    }
}
