/*
 * Hilt wiring for a secure bottom sheet: it wraps the fragment's context in a fragment-scoped
 * context wrapper, injects members once on attach, and makes inflated views use that wrapped
 * context. Both onAttach overloads build the wrapper before calling inject, and getContext hands
 * out the same lazily created wrapper.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentContextFix;

public abstract class AccountFragmentBase extends SecureBottomSheet {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;

    /**
     * The wrapper is created at most once and then reused; usesHiltContext is captured from
     * FragmentContextFix at that same moment.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is gone and usesHiltContext is false, null is returned instead of
        // a wrapper, so callers see the detached state.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentEntryPoint) generatedComponent()).inject((BottomDialogMenuFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper is already tied to a different activity, this check throws
        // IllegalStateException, which rejects re-attaching a retained fragment to a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater z0 = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper means views inflated by this fragment get a
        // context from which Hilt can resolve fragment-level bindings.
        return z0.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(z0, this));
    }

    public boolean injected = false;
}
