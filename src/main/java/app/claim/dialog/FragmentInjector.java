/*
 * Declares the single hook through which a dependency component injects a ResponseMethodFragment.
 */
package app.claim.dialog;

public interface FragmentInjector {
    void inject(ResponseMethodFragment responseMethodFragment);
}
