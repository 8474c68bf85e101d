/*
 * Gives a bottom sheet Hilt injection and a wrapped context. Either onAttach overload builds a
 * FragmentContextWrapper around the host context, then calls inject(). inject() casts the
 * generated component to SheetInjector and this to TransactionDetailsSheet, and its flag limits it
 * to one run per instance. getContext() and onGetLayoutInflater() hand out the wrapped context
 * rather than the raw host, so code and inflated views both see the fragment's component.
 */
package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class BaseSheetFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is built and false before that. While false,
     * getContext() returns null whenever the fragment's own context is null.
     */
    public boolean contextReady;
    /**
     * The wrapper is built once. Later calls keep it even if super.getContext() changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((SheetInjector)generatedComponent()).injectSheet((TransactionDetailsSheet)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity, because the held wrapper is never
        // replaced and would keep pointing at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
