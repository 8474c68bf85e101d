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

import app.base.BaseFragment;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.PreviewInvoiceFragment;

/**
 * Hilt base for PreviewInvoiceFragment: it supplies the wrapped context, the lazily built
 * component and a one-time injection. Both attach callbacks may run, so the injected flag keeps
 * injection to a single pass.
 */
public abstract class InvoiceFragmentBase2 extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, around whatever super.c0() returns at the first call. Later
     * calls keep the first wrapper even if the parent context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Null is returned only while no parent context exists and none was recorded. After that,
        // callers always get the same wrapper instance.
        if (super.c0() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully built manager, and at most one manager is ever created.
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
    public final ViewModelProvider.Factory l() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;

        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built on. Any
        // other activity fails this check before the wrapper is reused.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        // Set the flag before injecting so that a later t0 call does not inject a second time.
        if (!injected) {
            injected = true;

            FragmentInjector injector = (FragmentInjector) this.e();
            // the generated injector only serves PreviewInvoiceFragment
            PreviewInvoiceFragment fragment = (PreviewInvoiceFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.e();
            PreviewInvoiceFragment fragment = (PreviewInvoiceFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.z0(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the fragment, not only the
        // activity.
        return baseInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }

}
