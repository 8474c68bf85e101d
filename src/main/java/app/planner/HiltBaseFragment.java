package app.planner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for PlannerFragment with the same context wrapping; its component is created lazily under a
 * lock.
 */
public abstract class HiltBaseFragment extends p_2 implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for building componentManager; with the volatile field, e() creates it at most once.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.disableGetContext = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        if (super.c0() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked creation: the second check inside the lock stops a duplicate manager.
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
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        // Marks the superclass attach callback as called.
        T = true;
        boolean z = true;
        // z is false only when an existing wrapper belongs to a different activity.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        n5.a_2.q(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach overloads reach here, and the flag limits injection to one run.
        if (!this.injected) {
            this.injected = true;
            CardRepository component = (CardRepository) e();
            // The cast throws ClassCastException unless this instance is a PlannerFragment.
            PlannerFragment fragment = (PlannerFragment) this;
            component.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CardRepository component = (CardRepository) e();
            PlannerFragment fragment = (PlannerFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater z0 = super.z0(bundle);
        return z0.cloneInContext(new ViewComponentManager.FragmentContextWrapper(z0, this));
    }
}
