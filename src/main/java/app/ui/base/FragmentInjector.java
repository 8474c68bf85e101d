/*
 * Hilt component contract that injects dependencies into a SecureBottomSheet dialog.
 */
package app.ui.base;

public interface FragmentInjector {
	void inject(SecureBottomSheet dialog);
}
