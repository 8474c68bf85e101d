package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for DiscountConsentsFragment: builds its component manager lazily and runs the attach
 * step once.
 */
public abstract class HiltBaseActivityFragment extends BaseFragment implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentAttached;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The wrapper is created once, and parentAttached is fixed from the first base context
        // seen.
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.parentAttached = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // With no base context and parentAttached false, this returns null instead of wrapping
        // null.
        if (super.c0() == null && !this.parentAttached) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field creates only one component manager, even when
        // e() is called from several threads.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final androidx.lifecycle.v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        n5.a_2.q(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both attach paths share this flag, so onComponentAttached runs at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            // This cast ties the base to DiscountConsentsFragment; any other subclass fails here
            // with ClassCastException.
            DiscountConsentsFragment fragment = (DiscountConsentsFragment) this;
            ((ConsentsInjector) e()).onComponentAttached();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DiscountConsentsFragment fragment = (DiscountConsentsFragment) this;
            ((ConsentsInjector) e()).onComponentAttached();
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
