/*
 * Gives AttachmentFragment a Hilt component context and one-time injection. The wrapped context is
 * built lazily the first time it is needed. It is returned from getContext and is also used to
 * clone the layout inflater, so views the fragment inflates see the component context. Both
 * onAttach overloads build that context and then inject, and a flag keeps injection to once per
 * instance.
 */
package attachment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AttachmentBaseFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds FragmentContextFix's answer for the base context. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasComponentContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the cached or newly built wrapper.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the call so a second onAttach cannot inject again. The cast
            // means only an AttachmentFragment can be injected through this base.
            injected = true;
            ((AttachmentFragmentInjector) this.generatedComponent()).injectAttachmentFragment((AttachmentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise the
        // state check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((Context) ((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }
}
