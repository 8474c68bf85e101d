/*
 * Base bottom sheet that hands out a Hilt fragment context wrapper in place of the raw context and
 * runs a one-time injection step when attached. Both onAttach overloads first build the wrapper
 * through ensureContextWrapper and then call inject, which is guarded by the injected flag.
 * getContext and onGetLayoutInflater both go through
 * FragmentComponentManager.createContextWrapper, so views inflated here see the wrapped context.
 * Subclasses must be ChangeDiscountFragment instances, because inject casts this to that type.
 */
package app.migration.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ContextWrapperFragment extends SecureBottomSheet {

    /**
     * Created by ensureContextWrapper on first need and reused for the rest of the fragment's
     * life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach the base context is null and disableGetContextFix is still its default
        // false, so callers get null rather than a wrapper built around no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context at the moment the wrapper is built, and never
            // refreshed afterwards.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Both onAttach(Activity) and onAttach(Context) call this. The flag lets only the first call reach showDiscount.
        if (!injected) {
            injected = true;
            ((ChangeDiscountNavigator) generatedComponent()).showDiscount((ChangeDiscountFragment) this);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // is what re-attaching the same instance to a new activity produces.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater uses the ContextWrapper.
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        return inf.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inf, this));
    }
}
