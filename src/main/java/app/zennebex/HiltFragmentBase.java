package app.zennebex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentGetContextFix;

import jc.DefaultViewModelFactories;

import n5.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment
        implements lc.b_2 {

    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    public boolean contextFlag;

    public boolean injected = false;

    /**
     * Built only on the first call; contextFlag is read from the base context at that moment and
     * never refreshed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // With no base context yet, null is returned unless contextFlag is set; in that case the
        // wrapper is still built.
        if (super.c0() == null && !contextFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked locking; componentManager is volatile so other threads see the fully
        // built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean expectedContext = true;
        // A repeat attach must come from the activity the wrapper was built for; any other
        // activity fails the precondition.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            expectedContext = false;
        }
        Preconditions.q(expectedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is shared with t0, so injection runs once per instance whichever attach path
        // comes first. The cast means only PassengerProfileFragment can use this base.
        if (!injected) {
            injected = true;
            ZenneBexFragmentInjector injector = (ZenneBexFragmentInjector) e();
            PassengerProfileFragment f = (PassengerProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ZenneBexFragmentInjector injector = (ZenneBexFragmentInjector) e();
            PassengerProfileFragment f = (PassengerProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Views inflated through this inflater see a context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
