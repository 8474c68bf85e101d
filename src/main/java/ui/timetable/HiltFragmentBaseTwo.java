package ui.timetable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for TimeTableTodayFragment. It wraps the context and injects once, on whichever attach
 * callback runs first.
 */
public abstract class HiltFragmentBaseTwo
        extends BaseFragment
        implements lc.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built from the first base context seen and kept; later calls never replace it.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.c0(), this);
            usesHiltContext = hc.a_2.a(super.c0());
        }
    }

    @Override
    public final Context c0() {
        if (super.c0() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object e() {
        // Double-checked under componentLock with a volatile field, so only one manager is ever
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final v0.b_2 l() {
        return jc.a_2.b(this, super.l());
    }

    @Override
    public final void s0(Activity activity) {
        T = true;
        // Fails if a later attach brings another activity than the one the cached wrapper was
        // built for.
        n5.a_2.q(
                contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach callbacks may fire, so this flag keeps injection to one call.
        if (!injected) {
            injected = true;
            TodayInjector injector = (TodayInjector) e();
            // Only TimeTableTodayFragment may extend this base
            TimeTableTodayFragment fragment = (TimeTableTodayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TodayInjector injector = (TodayInjector) e();
            // Only TimeTableTodayFragment may extend this base
            TimeTableTodayFragment fragment = (TimeTableTodayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Views inflated through this inflater receive the fragment wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
