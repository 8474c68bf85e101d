/*
 * Base bottom sheet that performs Hilt injection and supplies a Hilt context wrapper. Either
 * onAttach overload builds the wrapper once and then injects once, and getContext hands out that
 * wrapper. onGetLayoutInflater clones the inflater into a fresh wrapper, so views inflated for the
 * fragment see the Hilt context.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends SecureBottomSheet {

    /**
     * When true, getContext still returns the wrapper after the base context has become null.
     */
    public boolean contextWrapperNeeded;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before the first injection, so repeated onAttach calls inject only once.
     */
    public boolean injected;

    public HiltBaseFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or checkState
        // throws.
        final boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The cast requires this fragment to be a BottomDialogSheetFragment and its generated
        // component to implement DialogInjector.
        if (!this.injected) {
            this.injected = true;
            ((DialogInjector)this.generatedComponent()).injectDialog((BottomDialogSheetFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextWrapperNeeded false, the fragment reports no context
        // instead of building a wrapper.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
