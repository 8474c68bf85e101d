package app.zenmezo;

/**
 * ComponentFragmentC casts its generatedComponent() result to this type.
 */
public interface ZoneInjector {
    void inject(ZenmeZoFragment zenmeZoFragment);
}
