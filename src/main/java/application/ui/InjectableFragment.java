/*
 * Gives a bottom sheet fragment a wrapping Context and one-time injection. Both onAttach overloads
 * build the context wrapper if it is missing and then call inject(), which uses the injected flag
 * so the injector runs once per instance. getContext returns the wrapper instead of the base
 * context, and onGetLayoutInflater clones the inflater into a wrapper, so views inflated here see
 * the wrapper too. inject casts this to ApplicationBottomSheet, so any other subclass fails with
 * ClassCastException on attach.
 */
package application.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * False until the wrapper is built; getContext reads it to decide whether to return null while
     * no base context exists.
     */
    public boolean contextChecked;
    public boolean injected = false;

    /**
     * The wrapper is built once and then kept. contextChecked holds the result of isFragmentGetContextFixDisabled on the
     * base context at that moment.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless contextChecked was true when the wrapper
        // was built; in that case the kept wrapper is returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ApplicationBottomSheetInjector injector = (ApplicationBottomSheetInjector) generatedComponent();
            injector.inject((ApplicationBottomSheet) this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;

        // A retained fragment attached again to a different activity fails here, because the kept
        // wrapper still refers to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated from this fragment use the
        // fragment-scoped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
