package app.bottomdialog;

/**
 * Listener for the bottom dialog's action (OK) button. FragmentClickListener calls it on click.
 */
public interface PresenterAction {
	void execute();
}
