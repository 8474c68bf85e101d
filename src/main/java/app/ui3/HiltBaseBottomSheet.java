/*
 * A bottom-sheet base that exposes its context through a lazily created Hilt component context
 * wrapper. It injects itself once when attached. It also hands out a layout inflater bound to that
 * wrapper, so views inflated by the sheet see the same context.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseBottomSheet extends SecureBottomSheet {
    /**
     * Created once on first need and reused for every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean usesHiltContext;

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context when the wrapper is made; getContext consults
            // it later.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag off, it returns null like any detached fragment;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // app.ui.base.SecureBottomSheet
    public final void inject() {
        // Both onAttach overloads call inject, and the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        // The component from generatedComponent is cast to OnItemPickedListener and this to
        // PhotoDialogFragment, so any other subclass fails with ClassCastException.
        this.injected = true;
        ((OnItemPickedListener) generatedComponent()).onItemPicked((PhotoDialogFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails if the fragment is attached again to an activity other than the one the wrapper
        // was built for.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component wrapper, so inflated views can reach the
        // fragment's injection scope.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
