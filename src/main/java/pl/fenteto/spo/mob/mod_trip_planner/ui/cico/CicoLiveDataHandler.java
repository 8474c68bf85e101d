package pl.fenteto.spo.mob.mod_trip_planner.ui.cico;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.b0_2;

import app.cico.block.BlockCicoNoFundsFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Unlike CicoSelectionHandler, the time is read from the view model on each call, so it follows
 * the latest selection.
 */
public final class CicoLiveDataHandler extends Lambda implements Function1 {
    public final boolean showFragment;
    public final CicoActivity activity;
    public final String label;
    public final int position;

    public CicoLiveDataHandler(int position, String label, CicoActivity activity, boolean showFragment) {
        super(1);
        this.showFragment = showFragment;
        this.activity = activity;
        this.label = label;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        // Argument must be an Integer or null; any other type throws ClassCastException.
        Integer integer = (Integer) value;
        if (showFragment) {
            // Replaces the container content with the blocking fragment
            b0_2 fragmentManager = this.activity.E();
            // Fails fast on a null manager.
            fragmentManager.getClass();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.e(pl.fenteto.innompa.m2go.R.id.container, new BlockCicoNoFundsFragment(), null);
            transaction.g();
        } else {
            CicoActivity activity = this.activity;
            String label = this.label;
            int defaultCode = CicoActivity.DEFAULT_CODE;
            // Uses the view model's current time, or 0 when none is set
            Number number = (Long) activity.getViewModel().selectedTime.d();
            long longValue = (number == null ? Long.valueOf(0L) : number).longValue();
            activity.showCicoFragment(position, longValue, label);
        }
        return Unit.INSTANCE;
    }
}
