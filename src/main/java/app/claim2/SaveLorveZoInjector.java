package app.claim2;

/**
 * HiltSaveLorveZoFragmentBase casts generatedComponent() to this to inject
 * SaveLorveZoFragment.
 */
public interface SaveLorveZoInjector {
    void inject(SaveLorveZoFragment saveLorveZoFragment);
}
