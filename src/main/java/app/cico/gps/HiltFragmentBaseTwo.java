package app.cico.gps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Lazily builds its Hilt component and injects this fragment once, on whichever attach callback
 * runs first.
 */
public abstract class HiltFragmentBaseTwo extends BaseFragment implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.contextAvailable = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null only before any context exists; once the wrapper is built, callers always
        // get the wrapper.
        if (super.c0() == null && !this.contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see only a fully
            // built manager, and the lock stops a second manager being created.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a retained fragment is reattached to an activity other than the one its
        // existing wrapper holds.
        n5.a_2.q(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps s0 and t0 from injecting twice when both run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentAttacher) e()).attachTo((GpsPermissionDeniedCicoFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentAttacher) e()).attachTo((GpsPermissionDeniedCicoFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater layoutInflateronGetLayoutInflater = super.z0(bundle);
        // Inflated views get a context wrapper tied to this fragment, not the bare inflater
        // context.
        return layoutInflateronGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflateronGetLayoutInflater, this));
    }
}
