package app.trip.ui;

/**
 * Adapter that forwards the registered callback to the activity's inject method.
 */
public final class TripActivityInjectCallback implements c.b_2 {
    public final TripActivityBase activity;

    public TripActivityInjectCallback(TripActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
