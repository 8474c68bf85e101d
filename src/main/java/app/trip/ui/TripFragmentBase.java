package app.trip.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

/**
 * Hilt base of the trip fragment.
 */
public abstract class TripFragmentBase extends BaseFragment implements lc.b_2 {
    /**
     * Hilt base for TripMainFragment, built like the invoice fragment base: one wrapper, a lazily
     * built component, and injection once.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            hasParentContext = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null only before any parent context has been seen.
        if (super.c0() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // Volatile field with a lock, so concurrent first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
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

        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Re-attaching is allowed only to the activity the wrapper already wraps.
        n5.a_2.q(
                fragmentContextWrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();

        // Both attach paths reach this point, and the flag ensures only the first one injects.
        if (!injected) {
            injected = true;

            ((TripFragmentInjector) this.e()).inject((TripMainFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TripFragmentInjector) this.e()).inject((TripMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.z0(savedInstanceState);
        // Views inflated here get a context that wraps this fragment.
        return baseInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }

}
