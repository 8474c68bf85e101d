/*
 * Hilt entry point that the base fragment casts its component to when injecting DetailsFragment.
 */
package app.tripplanner.details;

public interface DetailsInjector {
    void inject(DetailsFragment detailsFragment);
}
