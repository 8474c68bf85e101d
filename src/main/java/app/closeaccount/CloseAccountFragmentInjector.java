/*
 * Called once by the close-account fragment base on first attach, to inject it.
 */
package app.closeaccount;

public interface CloseAccountFragmentInjector {
    void inject();
}
