/*
 * Lets ManagedBottomSheetFragment pass itself, as a CymeRenFragment, to its component for
 * injection.
 */
package app.cymeren;

public interface CymeRenInjector {
    void injectFragment(CymeRenFragment fragment);
}
