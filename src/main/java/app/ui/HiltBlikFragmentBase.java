package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for BlikDialogFragment. inject casts this to BlikDialogFragment and e() to
 * BlikDialogInjector.
 */
public abstract class HiltBlikFragmentBase extends SecureBottomSheet {
    public boolean injected = false;

    @Nullable public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isContextWrapperNeeded;

    @Override
    @Nullable
    @CallSuper
    public final Context c0() {
        // When there is no base context and no wrapper is needed, it returns null instead of
        // building a wrapper.
        if (super.c0() == null && !isContextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    private void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            // Set once alongside the wrapper and never recomputed afterwards.
            isContextWrapperNeeded = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final void inject() {
        // The guard keeps injection to one call, even when both attach paths run.
        if (!injected) {
            injected = true;
            ((BlikDialogInjector) e()).inject((BlikDialogFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void s0(Activity activity) {
        super.s0(activity);
        // A retained fragment re-attached to another activity would keep a wrapper tied to the old
        // one, so that case throws.
        n5.a_2.q(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        inject();
    }

    @Override
    @NonNull
    @CallSuper
    public final LayoutInflater z0(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // A new wrapper is made for each inflater, separate from the one c0 returns.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
