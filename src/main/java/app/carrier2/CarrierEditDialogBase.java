/*
 * Hilt plumbing for CarrierEditNameDialogFragment, laid out like CarrierDialogBase. getContext
 * hands out a FragmentContextWrapper built on first use. Each onAttach overload builds that
 * wrapper and injects through CarrierEditEntryPoint, once only. onGetLayoutInflater makes views
 * inflate in a wrapped context.
 */
package app.carrier2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class CarrierEditDialogBase extends SecureBottomSheet {
    public boolean contextReady;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper and later attaches reuse it, which is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            boolean fixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextReady = fixDisabled;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady is false. Otherwise the
        // call may build the wrapper on the spot.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // onAttach(Activity) and onAttach(Context) both call inject, so this flag keeps it to one run. The cast requires
        // CarrierEditNameDialogFragment.
        if (!injected) {
            injected = true;
            ((CarrierEditEntryPoint) generatedComponent()).inject((CarrierEditNameDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates against a wrapper of the original inflater's context that is tied to
        // this fragment.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
