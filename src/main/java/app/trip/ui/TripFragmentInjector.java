package app.trip.ui;

/**
 * Injects the dependencies of the trip fragment.
 */
public interface TripFragmentInjector {

    void inject(TripMainFragment fragment);

}
