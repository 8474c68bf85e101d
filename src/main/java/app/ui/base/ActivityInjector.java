/*
 * Hilt component contract that injects dependencies into a MainActivity2 instance.
 */
package app.ui.base;

public interface ActivityInjector {
	void inject(MainActivity2 activity);
}
