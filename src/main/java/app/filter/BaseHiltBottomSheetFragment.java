package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.fragment.FragmentContextFix;

import checks.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import hiltcomponent.GeneratedComponentHolder;

import hiltviewmodel.HiltViewModelFactories;

/**
 * Hilt base for the filter sheet. It holds the component, wraps the fragment's context and marks
 * injection as done once.
 */
public abstract class BaseHiltBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 implements GeneratedComponentHolder {
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Double-checked locking. componentManager is volatile, so the unlocked check sees a fully
     * built manager, and the lock lets only one be created.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            this.contextInjected = FragmentContextFix.isGetContextFixDisabled(super.c0());
        }
    }

    @Override
    public final v0.b_2 l() {
        return HiltViewModelFactories.wrap(this, super.l());
    }

    /**
     * Returns null only while super.c0() is null and contextInjected is false. Otherwise it
     * returns the wrapper, created on first use.
     */
    @Override
    public final Context c0() {
        if (super.c0() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void s0(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when an existing wrapper was built for a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is shared with t0, so whichever attach path runs first performs the single
        // injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // Only the filter sheet is injected through this base class.
        FilterBottomFragment fragment = (FilterBottomFragment) this;
        injector.inject();
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        FilterBottomFragment fragment = (FilterBottomFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater z0(Bundle bundle) {
        LayoutInflater inflater = super.z0(bundle);
        // Each call wraps a fresh FragmentContextWrapper around super's inflater.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
