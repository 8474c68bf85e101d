package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;

/**
 * Subclasses must be FinancialDetailsSheetFragment, or the cast in h1 throws ClassCastException.
 */
public abstract class FinancialDetailsSheetBase extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public boolean contextReady;

    /**
     * The wrapper is built once and is never replaced afterwards, even if super.c0() later returns
     * a different value.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            var context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextReady = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Null only before the first attach. After contextReady becomes true, the same wrapper
        // keeps being returned.
        if (super.c0() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void h1() {
        // s0 and t0 both reach this, and the flag keeps injection to one run per instance.
        if (!injected) {
            injected = true;
            ((FinancialDetailsInjector)e()).injectFinancialSheet((FinancialDetailsSheetFragment)this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Attaching again to another activity fails here, because Hilt fragments must not be
        // retained.
        n5.a_2.q(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        h1();
    }

    @Override
    public void t0(Context context) {
        super.t0(context);
        ensureContextWrapper();
        h1();
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
