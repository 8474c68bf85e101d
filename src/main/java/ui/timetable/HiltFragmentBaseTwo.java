/*
 * Hilt support for the fragment base that TimeTableTodayFragment extends; it matches
 * HiltFragmentBase except that injection goes through TodayInjector. It wraps the host context
 * once, lazily builds a single component manager, wraps the default ViewModel factory, and injects
 * on the first of either onAttach overload. getContext and onGetLayoutInflater return the wrapped
 * context, so inflation and ViewModel creation use it.
 */
package ui.timetable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBaseTwo
        extends BaseFragment
        implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set only on the first initContextWrapper call. When false and the framework has no context,
     * getContext reports null instead of building a wrapper.
     */
    public boolean usesHiltContext;
    /**
     * Read without the lock first, so volatile is what makes a manager created by another thread
     * visible here.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised before inject is called, so a second attach path skips injection instead of repeating
     * it.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner one keeps two
        // threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against the same instance being attached to a second activity. Before the first
        // wrapper exists, any activity is accepted.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            TodayInjector injector = (TodayInjector) generatedComponent();
            // Only TimeTableTodayFragment may extend this base
            TimeTableTodayFragment fragment = (TimeTableTodayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TodayInjector injector = (TodayInjector) generatedComponent();
            // Only TimeTableTodayFragment may extend this base
            TimeTableTodayFragment fragment = (TimeTableTodayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of its own context, so every view this fragment
        // inflates sees the wrapped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
