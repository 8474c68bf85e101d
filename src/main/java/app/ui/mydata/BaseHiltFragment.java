package app.ui.mydata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Supplies a wrapped context and runs injection once. The cast in inject means only
 * EditInvoiceDataFragment can extend it.
 */
public abstract class BaseHiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper7;
    public boolean hasOriginalContext;
    public boolean injected8 = false;

    /**
     * Created on first need and then reused. hasOriginalContext is computed only once, at
     * creation.
     */
    private void ensureContextWrapper7() {
        if (contextWrapper7 == null) {
            Context context = super.c0();
            contextWrapper7 = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasOriginalContext = hc.a_2.a(super.c0());
        }
    }

    /**
     * Returns null only while there is no base context and none was recorded. Otherwise it always
     * returns the same wrapper.
     */
    @Override
    public final Context c0() {
        if (super.c0() == null && !hasOriginalContext) {
            return null;
        }
        ensureContextWrapper7();
        return contextWrapper7;
    }

    /**
     * The flag makes injection run once, even though both attach overloads call it.
     */
    @Override
    public final void inject() {
        if (!injected8) {
            injected8 = true;
            ((InvoiceCallback) e()).accept((EditInvoiceDataFragment) this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);

        ViewComponentManager.FragmentContextWrapper wrapper2 = contextWrapper7;
        // A second attach must come from the activity the wrapper was built on.
        n5.a_2.q(wrapper2 == null || dagger.hilt.android.internal.managers.f_2.b(wrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper7();
        inject();
    }

    @Override
    public void t0(Context context) {
        super.t0(context);

        ensureContextWrapper7();
        inject();
    }

    /**
     * Views inflated through this inflater get a context wrapping this fragment.
     */
    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
