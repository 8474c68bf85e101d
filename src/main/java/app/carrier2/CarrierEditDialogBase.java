package app.carrier2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for the edit-name dialog. It wraps the fragment context and injects on first attach.
 */
public abstract class CarrierEditDialogBase extends SecureBottomSheet {
    public boolean contextReady;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            boolean fixDisabled = hc.a_2.a(super.c0());
            contextReady = fixDisabled;
        }
    }

    @Override
    public final Context c0() {
        // Returns null before attach unless contextReady is set. Otherwise it always returns the
        // wrapper.
        if (super.c0() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // s0 and t0 both call inject, so this flag keeps it to one run. The cast requires
        // CarrierEditNameDialogFragment.
        if (!injected) {
            injected = true;
            ((CarrierEditEntryPoint) e()).inject((CarrierEditNameDialogFragment) this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails if reattached to a different activity than the existing wrapper's.
        n5.a_2.q(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater layoutInflater = super.z0(bundle);
        // Clone carries the wrapped fragment context into inflated views.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
