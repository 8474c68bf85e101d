package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same attach flow as HiltBaseFragment, with its own flags, handing a DocumentTypeSheet to
 * SheetCallback.
 */
public abstract class HiltBaseDiscountFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper22;
    public boolean injected32 = false;
    public boolean parentAttached;

    private void ensureContextWrapper21() {
        if (contextWrapper22 == null) {
            contextWrapper22 =
                    new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            parentAttached = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        if (super.c0() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper21();
        return contextWrapper22;
    }

    @Override
    public final void inject() {
        // Both attach paths call inject; the flag makes the SheetCallback call run only once.
        if (!injected32) {
            // The cast below ties this base to DocumentTypeSheet; any other subclass fails at
            // attach with ClassCastException.
            injected32 = true;
            ((SheetCallback) e())
                    .onSheetAttached((DocumentTypeSheet) this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = contextWrapper22;
        // A retained fragment reattached to a different activity fails this check with the given
        // message.
        n5.a_2.q(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper21();
        inject();
    }

    @Override
    public void t0(Context context) {
        super.t0(context);
        ensureContextWrapper21();
        inject();
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater local =
                super.z0(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so inflated views see the fragment's
        // context.
        return local.cloneInContext(new ViewComponentManager.FragmentContextWrapper(local, this));
    }
}
