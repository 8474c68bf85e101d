/*
 * Callback that, when invoked with an Integer, either swaps the activity's container for a
 * blocking no-funds fragment or opens the cico fragment for the stored position and label. The
 * time passed to the cico fragment is read from the view model's countdown at call time, not at
 * construction, so it reflects the latest value. The Integer argument does not affect which branch
 * runs or what is shown.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import app.cico.block.BlockCicoNoFundsFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CicoLiveDataHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final boolean showFragment;
    public final CicoActivity activity;
    public final String label;
    public final int position;

    public CicoLiveDataHandler(int position, String label, CicoActivity activity, boolean showFragment) {
        // Arity 1 matches the single Integer parameter of Function1.
        super(1);
        this.showFragment = showFragment;
        this.activity = activity;
        this.label = label;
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
            transaction.commit();
        } else {
            CicoActivity activity = this.activity;
            String label = this.label;
            int defaultCode = CicoActivity.DEFAULT_CODE;
            // Uses the view model's current time, or 0 when none is set
            Number number = (Long) activity.getViewModel().getCountDown().getValue();
            // A null countdown becomes 0, so showCicoFragment always receives a plain long.
            long longValue = (number == null ? Long.valueOf(0L) : number).longValue();
            activity.showCicoFragment(position, longValue, label);
        }
        return Unit.INSTANCE;
    }
}
