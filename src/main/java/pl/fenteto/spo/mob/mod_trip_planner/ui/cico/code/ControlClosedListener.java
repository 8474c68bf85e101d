package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import app.cico.control.ControlFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the ControlFragment shown by CodeActivity closes: no check-in is possible for this vehicle, and
 * the countdowns were cancelled when the result came, so the code screen is closed.
 */
public final class ControlClosedListener implements Function0<Unit> {
    public final ControlFragment sheet;
    public final CodeActivity activity;

    public ControlClosedListener(ControlFragment sheet, CodeActivity activity) {
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
