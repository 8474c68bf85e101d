/*
 * Gives the financial details bottom sheet a Hilt context wrapper that is built once and a single
 * injection pass. Attaching builds the wrapper from the host context, then inject() casts the
 * generated component to FinancialDetailsInjector and this to FinancialDetailsSheetFragment. Any
 * other subclass therefore fails that pass with a ClassCastException. getContext() and the cloned
 * layout inflater both expose the wrapper instead of the raw host context.
 */
package app.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class FinancialDetailsSheetBase extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is built and false until then. While false,
     * getContext() yields null whenever the underlying fragment context is null.
     */
    public boolean contextReady;

    /**
     * The wrapper is built once and is never replaced afterwards, even if super.getContext() later returns
     * a different value.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            var context = super.getContext();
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
        // onAttach(Activity) and onAttach(Context) both reach this, and the flag keeps injection to one run per instance.
        if (!injected) {
            injected = true;
            ((FinancialDetailsInjector)generatedComponent()).injectFinancialSheet((FinancialDetailsSheetFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained instance reattached to a new activity would keep a wrapper around the old
        // one, so the check fails with the given message instead.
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
        // Inflated views get a context wrapped around this fragment rather than the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
