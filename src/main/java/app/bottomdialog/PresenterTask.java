package app.bottomdialog;

/**
 * Listener for the bottom dialog's task (cancel) button. FragmentClickListener calls it on click.
 */
public interface PresenterTask {
	void execute();
}
