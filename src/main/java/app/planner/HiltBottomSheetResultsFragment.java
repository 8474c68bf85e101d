package app.planner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;

/**
 * Base for BottomSheetResultsFragment. It wraps the fragment context and injects once, on
 * whichever attach callback runs first.
 */
public abstract class HiltBottomSheetResultsFragment extends BaseFragment implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager. Together with the volatile field, this makes e() build
     * the manager at most once across threads.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The wrapper is built once and then reused. disableGetContext is taken from the same host
        // context at that moment.
        if(this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.disableGetContext = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Without a host context this returns null unless disableGetContext was set. Otherwise
        // callers always get the wrapper, never the raw context.
        if(super.c0() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the check
        // inside stops two threads each creating one.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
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
        boolean flag;
        // flag is false only when an existing wrapper belongs to a different activity, which is
        // the case the message below describes.
        if(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            flag = true;
        }
        else {
            flag = false;
        }

        n5.a_2.q(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both attach overloads reach this point, so the flag is what keeps injection to a single
        // run.
        if(!this.injected) {
            this.injected = true;
            BottomSheetResultsInjector entryPoint = (BottomSheetResultsInjector)e();
            entryPoint.inject((BottomSheetResultsFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            BottomSheetResultsInjector entryPoint = (BottomSheetResultsInjector)e();
            entryPoint.inject((BottomSheetResultsFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater layoutInflater = super.z0(bundle);
        // The inflater is cloned with a wrapped context so that views inflated from it see the
        // fragment's wrapper.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
