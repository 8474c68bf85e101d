/*
 * The constructor registers TripActivityInjectCallback so that inject() runs once a context is
 * available. injected52 turns later calls into no-ops, and the cast requires the concrete class to
 * be TripActivity.
 */
package app.trip.ui;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Hilt base of the trip activity.
 */
public abstract class TripActivityBase extends MainActivity2 {
    public boolean injected52 = false;

    public TripActivityBase() {
        super();
        this.addOnContextAvailableListener(new TripActivityInjectCallback(this));
    }

    @Override
    public final void inject() {
        if (!injected52) {
            injected52 = true;
            ((TripActivityInjector) generatedComponent()).inject((TripActivity) this);
        }
    }
}
