/*
 * Declares the single injection call that ComponentFragmentC makes for a ZenmeZoFragment.
 */
package app.zenmezo;

public interface ZoneInjector {
    void inject(ZenmeZoFragment zenmeZoFragment);
}
