/*
 * Declares the single injection call that DescBaseFragment makes on its first attach.
 */
package app.hilt.fragment;

public interface DescCameraInjector {
    void injectDescCameraFragment();
}
