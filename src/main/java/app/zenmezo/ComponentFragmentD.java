/*
 * Hilt base for a secure bottom sheet that must be a ZonesDialogFragment. It lazily wraps the host
 * context in a FragmentContextWrapper, returns it from getContext and clones the layout inflater
 * into a wrapped context. Each onAttach overload creates the wrapper, then injects once by passing
 * this fragment to generatedComponent() cast to TariffRowListener.
 */
package app.zenmezo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragmentD extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper14;
    public boolean contextFromParent;
    public boolean injected19 = false;

    /**
     * Runs the creation only while contextWrapper14 is null and stores the get-context fix flag
     * with it; getContext reads that flag after detach.
     */
    private void ensureContextWrapper14() {
        if (this.contextWrapper14 == null) {
            this.contextWrapper14 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * With no host context and contextFromParent false, this returns null; in every other case it
     * returns the wrapper, creating it first if absent.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        ensureContextWrapper14();
        return this.contextWrapper14;
    }

    /**
     * injected19 guarantees the component call happens once; the ZonesDialogFragment cast throws
     * ClassCastException for any other subclass.
     */
    @Override
    public final void inject() {
        if (!this.injected19) {
            this.injected19 = true;
            ((TariffRowListener) generatedComponent()).onTariffRowSelected((ZonesDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // No wrapper yet means the first attach. An existing wrapper from another activity fails
        // checkState, which throws IllegalStateException.
        if (!(this.contextWrapper14 == null || FragmentComponentManager.findActivity(this.contextWrapper14) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper14();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper14();
        inject();
    }

    /**
     * Inflation goes through a clone bound to a wrapped context, so inflated views resolve this
     * fragment's Hilt context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
