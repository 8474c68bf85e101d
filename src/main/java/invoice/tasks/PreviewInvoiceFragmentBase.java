/*
 * Supplies the injection setup for PreviewInvoiceFragment. The fragment's context is wrapped once,
 * on demand; getContext returns that wrapper, and onAttach(Activity) checks it against the host.
 * The component manager is created lazily under a lock. Injection runs on the first onAttach of
 * either kind, through the FragmentInjector taken from generatedComponent. The injected flag is
 * the only state the two onAttach overloads share, and it limits injection to one call per
 * instance.
 */
package invoice.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.PreviewInvoiceFragment;

public abstract class PreviewInvoiceFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, around whatever super.getContext() returns at the first call. Later
     * calls keep the first wrapper even if the parent context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null parent context yields null only while the fix is enabled; otherwise the wrapper
        // is built if needed and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The check outside the lock keeps later calls lock-free; the second check inside stops
        // two threads that both saw null from creating two managers.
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
        // Hands the base factory to Hilt's fragment factory, which builds injected view models and
        // falls back to the base factory for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws when this instance already holds a wrapper for a different activity; on a first
        // attach the wrapper is null and the check passes.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        // Set the flag before injecting so that a later onAttach(Context) call does not inject a second time.
        if (!injected) {
            injected = true;

            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // the generated injector only serves PreviewInvoiceFragment
            PreviewInvoiceFragment fragment = (PreviewInvoiceFragment) this;
            // inject() is called without the fragment instance, and only the first attach reaches
            // this call.
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Uses the same one-time guard as onAttach(Activity), so whichever overload runs first
        // performs the injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            PreviewInvoiceFragment fragment = (PreviewInvoiceFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater onto a context wrapper created for this fragment, so views
        // inflated through it get that context rather than the plain parent one.
        return baseInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
