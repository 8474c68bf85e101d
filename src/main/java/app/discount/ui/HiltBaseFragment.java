/*
 * Hilt base for DiscountBottomSheetFragment, a secure bottom sheet. It wraps the sheet's context,
 * injects the sheet once through FragmentInjector on first attach, and gives the inflater a
 * wrapped context. generatedComponent comes from the superclass, since no manager is kept here.
 */
package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper21;
    /**
     * Set by the first inject call, so repeat attaches do not inject again.
     */
    public boolean injected31 = false;
    public boolean parentAttached;

    private void ensureContextWrapper20() {
        if (contextWrapper21 == null) {
            contextWrapper21 =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag decides whether getContext may return the wrapper while the base context
            // is null.
            parentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and parentAttached is false.
        if (super.getContext() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper20();
        return contextWrapper21;
    }

    @Override
    public final void inject() {
        if (!injected31) {
            injected31 = true;
            ((FragmentInjector) generatedComponent())
                    .inject(((DiscountBottomSheetFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = contextWrapper21;
        // Stops a second attach from pairing the old wrapper with a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper20();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper20();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the wrapped context rather than the plain one.
        return local.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(local, this));
    }
}
