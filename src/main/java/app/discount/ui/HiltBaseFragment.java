package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for DiscountBottomSheetFragment: wraps its context for Hilt and injects it once.
 */
public abstract class HiltBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper21;
    public boolean injected31 = false;
    public boolean parentAttached;

    private void ensureContextWrapper20() {
        // The wrapper is built once, and parentAttached is fixed from the first base context seen.
        if (contextWrapper21 == null) {
            contextWrapper21 =
                    new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            parentAttached = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        // With no base context and parentAttached false, this returns null rather than building a
        // wrapper around null.
        if (super.c0() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper20();
        return contextWrapper21;
    }

    @Override
    public final void inject() {
        // Both attach paths call inject; the flag makes injection run only once per instance.
        if (!injected31) {
            injected31 = true;
            ((FragmentInjector) e())
                    .inject(((DiscountBottomSheetFragment) this));
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = contextWrapper21;
        // A retained fragment reattached to a different activity fails this check with the given
        // message.
        n5.a_2.q(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper20();
        inject();
    }

    @Override
    public void t0(Context context) {
        super.t0(context);
        ensureContextWrapper20();
        inject();
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater local =
                super.z0(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views it inflates get the
        // fragment's context.
        return local.cloneInContext(new ViewComponentManager.FragmentContextWrapper(local, this));
    }
}
