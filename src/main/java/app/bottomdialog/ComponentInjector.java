/*
 * Contract that the fragment's generated component is cast to so it can inject a
 * BottomDialogFragment.
 */
package app.bottomdialog;

public interface ComponentInjector {
	void injectFragment(BottomDialogFragment fragment);
}
