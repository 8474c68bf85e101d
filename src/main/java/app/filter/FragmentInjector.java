/*
 * Single-method hook that BaseHiltBottomSheetFragment casts its generated component to and calls
 * on attach.
 */
package app.filter;

public interface FragmentInjector {
    void inject();
}
