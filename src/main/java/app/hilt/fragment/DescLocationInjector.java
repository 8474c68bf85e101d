/*
 * Declares the injection call for the location-description fragment.
 */
package app.hilt.fragment;

public interface DescLocationInjector {
    void injectDescLocationFragment();
}
