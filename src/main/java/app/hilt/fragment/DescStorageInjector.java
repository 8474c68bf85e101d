/*
 * Declares the injection call for the storage-description fragment.
 */
package app.hilt.fragment;

public interface DescStorageInjector {
    void injectDescStorageFragment();
}
