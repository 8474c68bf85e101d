/*
 * Base for BottomPermissionSheet that wraps the fragment's context in a Hilt fragment context
 * wrapper and injects dependencies on attach. ensureFragmentContext builds the wrapper once, and
 * getContext and the layout inflater then serve it. Both onAttach overloads build the wrapper
 * before calling inject, which does its work only once per instance.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.FragmentContextFix;

import app.ui.base.SecureBottomSheet;

public abstract class BaseInjectableFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextSupported;
    public boolean injected = false;

    private void ensureFragmentContext() {
        // Built lazily on first need; later calls keep the same wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSupported = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when there is no base context and the flag is false, rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.contextSupported) {
            return null;
        }
        ensureFragmentContext();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BottomPermissionSheetInjector) generatedComponent()).injectBottomPermissionSheet((BottomPermissionSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // A second attach to a different activity fails the state check below, because the
        // existing wrapper is tied to the first activity.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context gives views inflated by this fragment the
        // fragment-level context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
