/*
 * Hilt base for the transaction filter dialog, built the same way as the rename dialog's base. It
 * uses a lazily made component context wrapper, injects once on attach, and clones the inflater
 * with a wrapped context. Both onAttach overloads make the wrapper before calling inject.
 */
package app.transactions.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class FilterBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            // Made once from the base context; getContext returns this wrapper instead of the raw
            // context.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless disableGetContext is set.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a second attach returns early; the cast ties this
        // base to TransactionFilterDialog.
        this.injected = true;
        ((FilterComponent) generatedComponent()).inject((TransactionFilterDialog) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Fails with IllegalStateException if the fragment is reattached to a different activity
        // than its existing wrapper.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment see the wrapped context instead of the plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
