/*
 * Base for a Hilt-injected bottom sheet. It wraps the fragment's context in a Hilt
 * FragmentContextWrapper and injects the instance through generatedComponent().
 * ensureContextWrapper5 builds the wrapper lazily, on whichever of onAttach or getContext runs
 * first, and later calls reuse it. Both onAttach overloads build the wrapper and then inject, and
 * onGetLayoutInflater clones the inflater onto a fresh wrapper.
 */
package app.ui.mydata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class ActivityHiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper5;
    public boolean hasOriginalContext;
    public boolean injected6 = false;

    private void ensureContextWrapper5() {
        if (contextWrapper5 == null) {
            Context context = super.getContext();
            contextWrapper5 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is stored so that getContext keeps returning the wrapper after
            // super.getContext() becomes null, when isFragmentGetContextFixDisabled reported true.
            hasOriginalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasOriginalContext) {
            return null;
        }
        ensureContextWrapper5();
        return contextWrapper5;
    }

    @Override
    public final void inject() {
        if (!injected6) {
            // The flag is set before the call, so a repeated attach injects only once. The
            // instance must be an EditPersonalDataFragment, or the cast throws ClassCastException.
            injected6 = true;
            ((PersonalDataListener) generatedComponent()).inject((EditPersonalDataFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper5;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as when one instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper5();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper5();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
