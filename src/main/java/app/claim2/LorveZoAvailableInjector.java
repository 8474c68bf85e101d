package app.claim2;

/**
 * HiltLorveZoFragmentBase casts generatedComponent() to this to inject
 * LorveZoAvailableFragment.
 */
public interface LorveZoAvailableInjector {
    void inject(LorveZoAvailableFragment lorveZoAvailableFragment);
}
