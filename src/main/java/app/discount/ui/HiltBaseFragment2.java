package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for DiscountListFragment: Hilt injection and layout inflation go through a fragment context
 * wrapper instead of the raw host context.
 */
public abstract class HiltBaseFragment2 extends BaseFragment implements lc.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Built once. Later calls keep the first wrapper and the contextWrapperNeeded value
        // computed along with it.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            contextWrapperNeeded = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Object e() {
        // The volatile field lets this unlocked check skip the lock once the manager exists. The
        // second check inside the lock stops two threads from each building one.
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
    public final Context c0() {
        // With no host context and no earlier need for a wrapper, this returns null rather than a
        // wrapper over nothing.
        if (super.c0() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        this.T = true;
        // The condition holds on first attach, or when reattaching to the same activity the
        // wrapper was built from.
        n5.a_2.q(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag makes injection run once, even if both attach callbacks reach this
        // point.
        if (!injected) {
            injected = true;
            DiscountNavigationListener listener = (DiscountNavigationListener) e();
            DiscountListFragment fragment = (DiscountListFragment) this;
            listener.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DiscountNavigationListener listener = (DiscountNavigationListener) e();
            DiscountListFragment fragment = (DiscountListFragment) this;
            listener.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.z0(savedInstanceState);
        // The clone makes views inflated by this fragment see the wrapped context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
