package anonymous.consents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Wraps the fragment's context and inflater and injects at most once per instance.
 */
public abstract class HiltBaseFragment extends BaseFragment implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean contextChecked;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    public final void initContextWrapper() {
        // The wrapper is created once and reused on later attaches, which is why s0 checks that
        // the activity still matches.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.contextChecked = hc.a_2.a(super.c0());
        }

    }

    @Override
    public final Context c0() {
        // Returns null only when there is no base context and contextChecked is false.
        if (super.c0() == null && !this.contextChecked) {
            return null;
        } else {
            this.initContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking. componentManager is volatile, so the unlocked read sees a fully
        // built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // Fails with this message if an existing wrapper belongs to a different activity.
        n5.a_2.q(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so a re-entrant call does not inject twice.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.e();
            AnonymousConsentsFragment fragment = (AnonymousConsentsFragment) this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Every call wraps a fresh clone of the inflater.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
