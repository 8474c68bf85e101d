package app.ui.mydata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Supplies a wrapped context and runs injection once. The cast in inject means only
 * EditPhoneNumberFragment can extend it.
 */
public abstract class InjectableHiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper6;
    public boolean hasOriginalContext;
    public boolean injected7 = false;

    /**
     * Created on first need and then reused. hasOriginalContext is computed only once, at
     * creation.
     */
    private void ensureContextWrapper6() {
        if (contextWrapper6 == null) {
            Context context = super.c0();
            contextWrapper6 = new ViewComponentManager.FragmentContextWrapper(context, this);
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
        ensureContextWrapper6();
        return contextWrapper6;
    }

    /**
     * The flag makes injection run once, even though both attach overloads call it.
     */
    @Override
    public final void inject() {
        if (!injected7) {
            injected7 = true;
            ((FragmentInjector) e()).inject((EditPhoneNumberFragment) this);
        }
    }

    @Override
    public final void s0(Activity activity) {
        super.s0(activity);

        ViewComponentManager.FragmentContextWrapper wrapper3 = contextWrapper6;
        // A second attach must come from the activity the wrapper was built on.
        n5.a_2.q(wrapper3 == null || dagger.hilt.android.internal.managers.f_2.b(wrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper6();
        inject();
    }

    @Override
    public void t0(Context context) {
        super.t0(context);

        ensureContextWrapper6();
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
