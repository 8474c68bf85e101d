/*
 * Bottom-sheet base that replaces its context with a Hilt FragmentContextWrapper and injects
 * itself on attach. The wrapper is created once by initContextWrapper, which getContext and both
 * onAttach overloads call, and the inflater is cloned onto a wrapper too. After checking that a
 * re-attach comes from the same activity, inject hands this, cast to
 * RailConnectionDetailsFragment, to RailConnectionDetailsListener.onDetailsReady once.
 */
package app.rail.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean wrapperNeedsCompat;

    public boolean injected = false;

    private void initContextWrapper() {
        // The first call fixes the wrapper and the compat flag; later calls leave them as they
        // are.
        if (contextWrapper == null) {
            Context x = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(x, this);
            wrapperNeedsCompat = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this yields null unless the compat flag is set; otherwise it always
        // yields the wrapper.
        if (super.getContext() == null && !wrapperNeedsCompat) {
            return null;
        } else {
            this.initContextWrapper();

            Context result = this.contextWrapper;
            return result;
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the call, so a second onAttach never delivers this fragment twice.
            this.injected = true;
            ((RailConnectionDetailsListener) generatedComponent()).onDetailsReady((RailConnectionDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet passes; a wrapper tied to a different activity makes checkState throw
        // IllegalStateException.
        boolean contextValid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(contextValid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
