package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for DiscountDocumentFragment, with the same context wrapping and lazy component
 * manager as HiltBaseActivityFragment.
 */
public abstract class HiltBaseFragmentWithCallbacks extends BaseFragment
        implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean parentAttached;
    public final Object lock = new Object();

    public final void ensureContextWrapper() {
        // The wrapper is created once, and parentAttached is fixed from the first base context
        // seen.
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            parentAttached = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        if (super.c0() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final Object e() {
        // Double-checked locking on a volatile field creates only one component manager, even when
        // e() is called from several threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final androidx.lifecycle.v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        super.T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper =
                this.contextWrapper;
        n5.a_2.q(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths share this flag, so the one-time step runs only on whichever path
        // comes first.
        if (!injected) {
            injected = true;
            // This cast ties the base to DiscountDocumentFragment; any other subclass fails here
            // with ClassCastException. The one-time step then calls onDismiss through
            // DialogDismissListener.
            DiscountDocumentFragment fragment = (DiscountDocumentFragment) this;
            ((DialogDismissListener) e()).onDismiss();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DiscountDocumentFragment fragment = (DiscountDocumentFragment) this;
            ((DialogDismissListener) e()).onDismiss();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater local = super.z0(bundle);
        // The inflater is cloned with a Hilt context wrapper, so inflated views see the fragment's
        // context.
        return local.cloneInContext(new ViewComponentManager.FragmentContextWrapper(local, this));
    }
}
