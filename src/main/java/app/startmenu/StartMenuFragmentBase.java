/*
 * Supplies Hilt injection for StartMenuFragment. On attach it wraps the fragment's context with
 * FragmentComponentManager, then injects the fragment once through the generated component cast to
 * StartMenuFragmentInjector. getContext and onGetLayoutInflater hand out that wrapper, so views
 * the fragment inflates get the wrapped context. The wrapper is created lazily and reused, and
 * onAttach rejects a later attach to a different activity.
 */
package app.startmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class StartMenuFragmentBase extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    /**
     * Set from a check on the base context when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Guards inject so that members are injected only on the first attach.
     */
    public boolean injected3;

    public StartMenuFragmentBase() {
        this.injected3 = false;
    }

    @Override
    public final Context getContext() {
        if(super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper2();
        return this.contextWrapper2;
    }

    private void ensureContextWrapper2() {
        if(this.contextWrapper2 == null) {
            // Created from the base context the first time it is needed; later calls reuse it.
            this.contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if(!this.injected3) {
            this.injected3 = true;
            ((StartMenuFragmentInjector)this.generatedComponent()).injectStartMenuFragment(((StartMenuFragment)this));
        }
    }

    @Override
    public final void onAttach(Activity activity0) {
        super.onAttach(activity0);
        // A second attach is allowed only when the existing wrapper belongs to the same activity;
        // reattaching to a new activity fails with the given message.
        Preconditions.checkState(this.contextWrapper2 == null || FragmentComponentManager.findActivity(this.contextWrapper2) == activity0, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper2();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper2();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle0) {
        LayoutInflater layoutInflater0 = super.onGetLayoutInflater(bundle0);
        return layoutInflater0.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater0, this));
    }
}
