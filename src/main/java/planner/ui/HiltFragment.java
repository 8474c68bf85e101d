/*
 * Hilt base for SearchFragment's bottom sheet. It supplies a lazily created Hilt context wrapper
 * in place of the plain fragment context and injects dependencies once on attach. It also clones
 * the layout inflater so inflated views see the wrapped context.
 */
package planner.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public boolean contextWrapperReady;

    /**
     * The wrapper is created at most once per instance. contextWrapperReady records whether the
     * Hilt get-context fix flag is disabled for the current context.
     */
    private void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has a null base context. Null is returned then unless the fix flag
        // was disabled, in which case an existing wrapper is still handed out.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // The flag keeps repeated onAttach calls from injecting twice. The cast means only a
        // SearchFragment can use this base.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SearchFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, which happens if this
        // fragment instance is reattached elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the cloned inflater receive the Hilt wrapper as their context.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
