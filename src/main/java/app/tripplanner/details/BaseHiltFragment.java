package app.tripplanner.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;
import app.fragment.FragmentContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;
import hiltinternal.GeneratedComponentHolder;
import hiltlifecycle.HiltViewModelFactories;
import preconditions.Preconditions;

/**
 * Hilt base class for DetailsFragment. It wraps the context, builds the component once and injects
 * only once.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentHolder {
    public boolean isHiltContextAllowed;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object lock = new Object();

    /**
     * Built only once. The flag is read from the unwrapped base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            isHiltContextAllowed = FragmentContextFix.isGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Without a host context, the wrapper is returned only if isHiltContextAllowed is set;
        // otherwise this returns null.
        if (super.c0() == null && !isHiltContextAllowed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.e();
    }

    /**
     * Wraps the base factory with Hilt's, so Hilt view models can be created for this fragment.
     */
    @Override
    public final v0.b_2 l() {
        return HiltViewModelFactories.getFragmentFactory(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        String str = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // A repeat call must come with the same activity as the existing wrapper. A different
        // activity fails the precondition.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, str);

        initContextWrapper();

        if (!injected) {
            // injected stops a second injection when both attach overrides run. The cast requires
            // the subclass to be a DetailsFragment.
            injected = true;
            ((DetailsInjector) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DetailsInjector) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater z0(Bundle p0) {
        LayoutInflater cloneInContext = super.z0(p0);

        // The inflater is cloned around a Hilt context wrapper, so inflated views get that wrapper
        // as their context.
        ViewComponentManager.FragmentContextWrapper clone = new ViewComponentManager.FragmentContextWrapper(cloneInContext, this);
        return cloneInContext.cloneInContext(clone);
    }
}
