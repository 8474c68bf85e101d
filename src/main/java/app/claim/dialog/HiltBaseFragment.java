/*
 * Base for a bottom sheet that gets its dependencies injected when it attaches to a host. The
 * first attach builds one context wrapper, which getContext returns in place of the plain context,
 * and runs injection once; onAttach with an Activity also rejects a re-attach to a different
 * activity. Layout inflaters are cloned onto a new wrapper so inflated views share the fragment's
 * component.
 */
package app.claim.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentContextFix;

public abstract class HiltBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableContextFix;
    public boolean injected = false;

    /**
     * Creates the wrapper only once, so the context-fix flag is also read only once, from the
     * context present at that time.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a fragment without a host context
        // returns null.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and the flag turns any later call into a no-op.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ResponseMethodFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}
