/*
 * Hilt base for the rename dialog. It hands out a wrapped component context, injects dependencies
 * once on attach, and gives inflated views the same kind of wrapped context. ensureContextWrapper
 * builds the wrapper lazily from the base context. Both onAttach overloads create it before
 * calling inject, so getContext and injection see the same wrapper.
 */
package app.cards.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class ViewComponentFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean disableGetContext;
    /**
     * Makes inject idempotent across repeated attaches.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        // Built once; later calls reuse the same wrapper.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A fragment without a base context returns null unless disableGetContext is set.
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
        // Set before injecting, so only the first attach injects; the cast below means any
        // subclass other than ChangeCardNameDialogFragment would fail.
        this.injected = true;
        ((ChangeNameComponent) generatedComponent()).inject((ChangeCardNameDialogFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException when the fragment is reattached to a different activity
        // than the one its existing wrapper came from.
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
        // The inflater is cloned with a new wrapper so that views created from it resolve through
        // this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
