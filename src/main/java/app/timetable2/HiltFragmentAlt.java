package app.timetable2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class HiltFragmentAlt extends BaseFragment implements lc.b_2 {
    public final Object componentLock = new Object();
    public volatile f_2 componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * The wrapper is created lazily and only once. The flag is taken from the base context at that
     * moment and is never updated.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            hasParentContext = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null before the fragment has a context, unless the stored flag says otherwise.
        if (super.c0() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked creation under componentLock. The volatile field makes the instance
        // published by one thread visible to the others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The assertion fails if this fragment is attached a second time to a different activity.
        n5.a_2.q(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Refresh runs only on the first attach, whichever of the two attach methods gets there
        // first.
        if (!injected) {
            injected = true;
            ((Refreshable) e()).refresh();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((Refreshable) e()).refresh();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.z0(bundle);
        // Inflated views receive a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
