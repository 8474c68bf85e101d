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
 * Hilt base for TimeTableWorkDayFragment. It wraps the context and injects once, on whichever
 * attach callback runs first.
 */
public abstract class HiltFragmentBase
        extends BaseFragment
        implements lc.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built from the first base context seen and is never rebuilt afterwards.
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
        // Fails if a second attach brings a different activity than the one the cached wrapper
        // already holds.
        n5.a_2.q(
                contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach callbacks can run, so the flag limits injection to a single call.
        if (!injected) {
            injected = true;
            WorkDayInjector injector = (WorkDayInjector) e();
            // Only TimeTableWorkDayFragment may extend this base
            TimeTableWorkDayFragment fragment = (TimeTableWorkDayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void t0(Context context) {
        super.t0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WorkDayInjector injector = (WorkDayInjector) e();
            // Only TimeTableWorkDayFragment may extend this base
            TimeTableWorkDayFragment fragment = (TimeTableWorkDayFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Views inflated through this inflater get the fragment wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
