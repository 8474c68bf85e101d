/*
 * Callback that takes its time value fixed at construction instead of reading the countdown when
 * invoked. On invocation it either replaces the activity's container with the blocking no-funds
 * fragment or calls showCicoFragment with the captured position, time and label; the Integer
 * argument is ignored.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import app.cico.block.BlockCicoNoFundsFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CicoSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final boolean showFragment;
    public final CicoActivity activity;
    public final String label;
    public final long timeMillis;
    public final int position;

    public CicoSelectionHandler(int position, long timeMillis, String label, CicoActivity activity, boolean showFragment) {
        // Arity 1 tells the Kotlin lambda base that the function takes one argument.
        super(1);
        this.showFragment = showFragment;
        this.activity = activity;
        this.label = label;
        this.timeMillis = timeMillis;
        this.position = position;
    }

    @Override
    public final Unit invoke(Integer value) {
        Integer integer = (Integer) value;
        if (showFragment) {
            // Replaces the container content with the blocking fragment
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(pl.fenteto.innompa.m2go.R.id.container, new BlockCicoNoFundsFragment(), null);
            // commit schedules the transaction instead of running it at once, so the fragment
            // appears after this call returns.
            transaction.commit();
        } else {
            CicoActivity activity = this.activity;
            String label = this.label;
            long timeMillis = this.timeMillis;
            int position = this.position;
            int defaultCode = CicoActivity.DEFAULT_CODE;
            // Because the time was captured when the handler was built, a handler created earlier
            // passes that older value.
            activity.showCicoFragment(position, timeMillis, label);
        }
        return Unit.INSTANCE;
    }
}
