package app.timetable2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class HiltFragment extends BaseFragment implements lc.b_2 {

    public final Object componentLock = new Object();

    public volatile f_2 componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public boolean injected = false;

    /**
     * The wrapper is built only once, from the base context present at that moment. Later calls
     * keep it even if that context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            boolean isGetContextFixDisabled = hc.a_2.a(super.c0());
            hasParentContext = isGetContextFixDisabled;
        }
    }

    @Override
    public final Context c0() {
        // Returns null while the base fragment has no context, unless the flag stored by
        // ensureContextWrapper is set.
        if (super.c0() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // The volatile field is checked a second time under the lock, so concurrent callers share
        // one f_2 instance.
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        boolean sameActivity = false;
        // Attaching again is allowed only with the activity the wrapper was built for. A fragment
        // with no wrapper yet always passes.
        if (fragmentContextWrapper != null && f_2.b(fragmentContextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        n5.a_2.q(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths reach this point. The flag makes inject run only once per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.z0(bundle);
        // Views inflated by this fragment get a context that wraps this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
