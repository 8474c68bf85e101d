package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Subclasses must be TransactionDetailsSheet, or the cast in h1 throws ClassCastException.
 */
public abstract class BaseSheetFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public boolean contextReady;
    /**
     * The wrapper is built once. Later calls keep it even if super.c0() changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.c0();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextReady = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // Returns null only before the first attach. Once contextReady is set, the wrapper is
        // always returned.
        if (super.c0() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void h1() {
        // Both attach callbacks call h1, and this flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((SheetInjector)e()).injectSheet((TransactionDetailsSheet)this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity fails this check, since Hilt fragments must not be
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
        // Views inflated here get a Hilt-aware context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
