/*
 * Adds Hilt injection to a bottom sheet fragment. On either onAttach it wraps the fragment's
 * context once in a FragmentContextWrapper, then injects the fragment as a BottomPickerFragment
 * through the generated component, at most once per instance. getContext hands out that wrapper,
 * and onGetLayoutInflater clones the inflater into a wrapper built from it. The activity form of
 * onAttach also fails when the instance is attached again to a different activity.
 */
package ui.bottompicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Builds the wrapper only when none exists, so repeated attaches keep the first one, and reads
     * the fix flag at that same moment.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // cloneInContext keeps the inflater's settings but gives inflation a context wrapper built
        // from this fragment.
        LayoutInflater z0 = super.onGetLayoutInflater(savedInstanceState);
        return z0.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(z0, this));
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext is null, and null is returned unless contextReady was
        // set from the fix flag, in which case the wrapper is still handed out.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before the component call, so a second onAttach on the same instance skips
        // injection.
        this.injected = true;
        ((PickerInjector) generatedComponent()).injectBottomPickerFragment((BottomPickerFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState fails with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
