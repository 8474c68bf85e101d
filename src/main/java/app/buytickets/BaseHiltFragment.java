package app.buytickets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class BaseHiltFragment extends BaseFragment implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public boolean injected = false;
    public boolean isSuperContextValid;
    public final Object lock = new Object();

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.c0();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.isSuperContextValid = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null only while super has no context and none was flagged valid; otherwise
        // returns the wrapper, which is built once.
        if (super.c0() == null && !this.isSuperContextValid) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field, so the unlocked read sees a fully built f_2
        // and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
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
        this.T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes only on the first attach or when reattaching to the same activity object.
        n5.a_2.q(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag, shared with t0, keeps inject to one call per instance. The cast means
        // any subclass other than BuyTicketsFragment throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((TicketFragmentInjector) e()).inject((BuyTicketsFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TicketFragmentInjector) e()).inject((BuyTicketsFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater layoutInflaterZ0 = super.z0(bundle);
        // Unlike c0, each call wraps a fresh context around the inflater instead of reusing
        // contextWrapper.
        return layoutInflaterZ0.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflaterZ0, this));
    }
}
