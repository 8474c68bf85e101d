package app.carrier3;

/**
 * Called once by the fragment base on first attach, to inject it.
 */
public interface CarrierMainFragmentInjector {
    void inject();
}
