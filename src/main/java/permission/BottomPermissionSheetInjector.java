/*
 * Injection entry point, called from BaseInjectableFragment.inject, that fills the fields of a
 * BottomPermissionSheet.
 */
package permission;

public interface BottomPermissionSheetInjector {
    void injectBottomPermissionSheet(BottomPermissionSheet bottomPermissionSheet);
}
