package planner.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for a bottom sheet that wraps its context and injects itself. SearchFragment is the only
 * injection target.
 */
public abstract class HiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public boolean contextWrapperReady;

    /**
     * The wrapper is created once and reused by every later call.
     */
    private void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            Context context = super.c0();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Null is returned only while the parent context is null and no wrapper has been marked
        // ready.
        if (super.c0() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so injection runs at most once per instance even when
        // both attach overrides run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject((SearchFragment) this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the same activity the existing wrapper was built on.
        // Otherwise the check fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater localInflater = super.z0(bundle);
        // The inflater is cloned around a wrapper for this fragment, so the views it inflates get
        // that wrapped context.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }
}
