/*
 * Callback the Hilt component is cast to; HiltInjectableFragment invokes it once on attach.
 */
package app.migration.discount;

public interface FragmentInjector {
    void inject();
}
