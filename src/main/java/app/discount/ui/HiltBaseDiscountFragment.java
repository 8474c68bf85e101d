/*
 * Hilt base for DocumentTypeSheet, a secure bottom sheet. It wraps the sheet's context, runs
 * SheetCallback.onSheetAttached once on first attach, and inflates views with a wrapped context.
 * It holds no component manager of its own; generatedComponent is inherited.
 */
package app.discount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseDiscountFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper22;
    /**
     * Makes inject a one-time step, though both onAttach overloads call it.
     */
    public boolean injected32 = false;
    public boolean parentAttached;

    private void ensureContextWrapper21() {
        if (contextWrapper22 == null) {
            contextWrapper22 =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the Hilt flag that getContext checks when the base context is null.
            parentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and parentAttached is false; otherwise the
        // wrapper is returned, created first if needed.
        if (super.getContext() == null && !parentAttached) {
            return null;
        }
        ensureContextWrapper21();
        return contextWrapper22;
    }

    @Override
    public final void inject() {
        if (!injected32) {
            injected32 = true;
            ((SheetCallback) generatedComponent())
                    .onSheetAttached((DocumentTypeSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = contextWrapper22;
        // Fails on a second attach to a different activity than the one the existing wrapper
        // belongs to.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper21();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper21();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local =
                super.onGetLayoutInflater(savedInstanceState);
        // Views inflated in this sheet receive the wrapped context.
        return local.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(local, this));
    }
}
