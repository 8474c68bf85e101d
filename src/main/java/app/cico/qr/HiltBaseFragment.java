package app.cico.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.fragment.FragmentContextFix;
import jc.HiltViewModelFactories;
import lc.GeneratedComponentHolder;
import n5.Preconditions;
import app.base.BaseFragment;

/**
 * Base for QrCicoFragment that wraps its context, creates the component manager on first use and
 * runs injection at most once per instance.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentHolder {
    // Created once on first use and reused afterwards.
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;

    /**
     * Builds the wrapper only once. contextAvailable is read at the same moment from the fix flag,
     * so it never changes afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            contextAvailable = FragmentContextFix.isGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null only when the base context is null and the fix flag was false. Otherwise
        // the cached wrapper is returned, even after the base context has gone.
        if (super.c0() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field must stay volatile so other threads never see a
        // half-built manager.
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
        return HiltViewModelFactories.createFactory(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        // Once a wrapper exists, its base must be the same activity. Attaching again to a
        // different activity fails this check.
        Preconditions.checkArgument(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        // The flag stops a second injection when both attach paths run. The cast means
        // QrCicoFragment must be the only concrete subclass.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((QrCicoFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((QrCicoFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater inflater = super.z0(bundle);
        // A new wrapper is made on every call around the inflater. It is not the cached
        // contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
