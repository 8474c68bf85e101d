/*
 * Gives the payment-method bottom sheet its dependency-injection setup. On either onAttach
 * overload it wraps the host context with Hilt's FragmentComponentManager and then injects the
 * fragment once through FragmentInjector. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so views and lookups resolve against this fragment's component. The wrapper is made
 * lazily on first need and then kept, and the single-activity check in onAttach(Activity) depends
 * on that reuse.
 */
package app.paymethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper16;
    public boolean injected21 = false;
    public boolean usesWrapperContext;

    /**
     * Builds the wrapper only on the first call and reads the FragmentContextFix flag at that
     * moment, so later calls keep both values unchanged.
     */
    private void ensureContextWrapper16() {
        if (contextWrapper16 == null) {
            contextWrapper16 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesWrapperContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, null comes back only if the flag is false; with the flag set, the wrapper
        // made earlier keeps being returned.
        if (super.getContext() == null && !usesWrapperContext) {
            return null;
        }
        ensureContextWrapper16();
        return contextWrapper16;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run per
        // instance. The cast means only a ChoosePayMethodFragment can be injected here; any other
        // subclass would throw ClassCastException.
        if (!injected21) {
            injected21 = true;

            ((FragmentInjector) generatedComponent()).inject(
                    (ChoosePayMethodFragment) this
            );
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = contextWrapper16;

        boolean sameActivity = true;
        // A wrapper already exists only if the fragment was attached before; its activity must be
        // the one now given.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }


        // Throws IllegalStateException when the fragment is re-attached to a different activity
        // than its existing wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper16();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper16();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflaterSuper = super.onGetLayoutInflater(bundle);
        // Clones the parent inflater around a component-aware context, so views inflated through
        // getLayoutInflater get this fragment's context.
        return onGetLayoutInflaterSuper.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflaterSuper, this));
    }
}
