package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsFragment;

/**
 * <p>
 * Base fragment class responsible to inject all Hilt dependencies.
 * </p>
 *
 */
public abstract class HiltDetailsFragment extends androidx.fragment.app.n_2 implements lc.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected;

    public boolean contextReady;

    public HiltDetailsFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            var context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextReady = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Null only before the first attach. Once contextReady is set, the wrapper is returned
        // from then on.
        if (super.c0() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Double-checked locking: componentManager is volatile, so the second check under the lock
     * sees another thread's write and only one manager is created.
     */
    @Override
    public final Object e() {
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
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        // Both attach callbacks run this block, and the shared flag keeps injection to one run.
        if (!injected) {
            injected = true;
            NonFinancialDetailsInjector injector = (NonFinancialDetailsInjector) e();
            NonFinancialDetailsFragment fragment = (NonFinancialDetailsFragment) this;
            injector.injectNonFinancialDetails();
        }
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        var wrapper = contextWrapper;
        // Reattaching to another activity fails this check, because Hilt fragments must not be
        // retained.
        n5.a_2.q(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same single-injection guard as t0, so whichever callback runs first performs the
        // injection.
        if (!injected) {
            injected = true;
            NonFinancialDetailsInjector injector = (NonFinancialDetailsInjector) e();
            NonFinancialDetailsFragment fragment = (NonFinancialDetailsFragment) this;
            injector.injectNonFinancialDetails();
        }
    }

    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Views inflated here get a Hilt-aware context wrapping the inflater.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
