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
 * Hilt base whose inject casts this to BlikAliasesDialog and e() to AliasDialogHost. Subclasses
 * and hosts of any other type throw ClassCastException.
 */
public abstract class HiltFragmentBase extends SecureBottomSheet {
    public boolean injected = false;

    @Nullable
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isContextWrapperNeeded;

    private void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            // Computed only once, when the wrapper is first built. Later context changes do not
            // update it.
            isContextWrapperNeeded = hc.a_2.a(super.c0());
        }
    }

    @Override
    @Nullable
    @CallSuper
    public final Context c0() {
        // Returns null only while there is no base context and no wrapper is needed. Otherwise one
        // lazily created wrapper is returned every time.
        if (super.c0() == null && !isContextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void inject() {
        // Both s0 and t0 call this, and the flag keeps showAliasDialog to one call per instance.
        if (!injected) {
            injected = true;
            ((AliasDialogHost) e()).showAliasDialog((BlikAliasesDialog) this);
        }
    }

    @Override
    @CallSuper
    public final void s0(Activity activity) {
        super.s0(activity);
        // The wrapper is bound to the first context. Attaching again to a different activity fails
        // here.
        n5.a_2.q(
                fragmentContextWrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
