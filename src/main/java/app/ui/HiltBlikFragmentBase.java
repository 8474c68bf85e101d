/*
 * Hilt base for BlikDialogFragment. It replaces the fragment's context and layout inflater with
 * Hilt context wrappers, and performs member injection once when the fragment attaches. Both
 * onAttach overloads create the wrapper before injecting, and getContext creates it on demand.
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

public abstract class HiltBlikFragmentBase extends SecureBottomSheet {
    public boolean injected = false;

    @Nullable public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean isContextWrapperNeeded;

    @Override
    @Nullable
    @CallSuper
    public final Context getContext() {
        // Returns null before attach, and after detach unless isContextWrapperNeeded is set. With
        // the flag set, the stored wrapper keeps being returned after the fragment's own context
        // is gone.
        if (super.getContext() == null && !isContextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    private void initContextWrapper() {
        // The wrapper and the flag are set once per instance; later calls, including a second
        // attach, reuse them.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag limits injection to one per instance.
        // generatedComponent() must implement BlikDialogInjector, and this must be a
        // BlikDialogFragment, or a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((BlikDialogInjector) generatedComponent()).inject((BlikDialogFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // that is, when one instance is attached to a second activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // A new wrapper is made for each inflater, separate from the one getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
