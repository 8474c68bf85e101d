/*
 * Hilt base with the same context wrapping and attach logic as HiltBlikFragmentBase. Its one-time
 * attach step instead passes this fragment, cast to BlikAliasesDialog, to the generated
 * component's showAliasDialog. Subclasses must be BlikAliasesDialog instances, and
 * generatedComponent() must implement AliasDialogHost, or the casts throw ClassCastException.
 */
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends SecureBottomSheet {
    public boolean injected = false;

    @Nullable
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isContextWrapperNeeded;

    private void initContextWrapper() {
        // Built only on first need; the wrapper and the flag stay fixed afterwards.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    @CallSuper
    public final Context getContext() {
        // Returns null before attach, and after detach unless isContextWrapperNeeded was set, in
        // which case the stored wrapper is still returned.
        if (super.getContext() == null && !isContextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void inject() {
        // Both onAttach(Activity) and onAttach(Context) call this, and the flag keeps showAliasDialog to one call per instance.
        if (!injected) {
            injected = true;
            ((AliasDialogHost) generatedComponent()).showAliasDialog((BlikAliasesDialog) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the existing wrapper belongs to a different activity,
        // which happens when one instance is attached to a second activity.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    @NonNull
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater for each call, separate from the one
        // getContext returns, so views inflated through it see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
