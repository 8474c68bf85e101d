/*
 * Injection entry point that the base fragment calls on its generated component.
 */
package app.ui.fragment;

public interface BottomSheetInjector {
	void injectFragment(PerformActionBottomSheet fragment);
}
