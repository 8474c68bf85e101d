package app.migration.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseFragment;

/**
 * Only PassengerEditFragment may extend this. The attach paths cast this to it and throw
 * ClassCastException for any other subclass.
 */
public abstract class HiltInjectableFragment extends BaseFragment implements lc.b_2 {

    /** Manages this fragment's Hilt component. */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    /** Lock used to guard the componentManager. */
    public final Object componentLock = new Object();

    /** Boolean flag used to guard the injection process. */
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return componentManager.e();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @NonNull
    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    @Nullable
    public final Context c0() {
        // Returns null while there is no base context, unless disableGetContextFix was set. In
        // that case the wrapper is returned anyway.
        if (super.c0() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Built once. disableGetContextFix is fixed from the base context present at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            disableGetContextFix = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final void s0(@NonNull Activity activity) {
        T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails when the cached wrapper belongs to another activity, since the first wrapper is
        // never replaced.
        n5.a_2.q(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // s0 and t0 can both run for one attach. The injected flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            PassengerEditFragment fragment = (PassengerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void t0(@NonNull Context context) {
        super.t0(context);
        ensureContextWrapper();
        // Same single-injection guard as s0. Whichever method runs first performs the injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            PassengerEditFragment fragment = (PassengerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater z0(@Nullable Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater uses the ContextWrapper.
        LayoutInflater inf = super.z0(savedInstanceState);
        return inf.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inf, this));
    }
}
