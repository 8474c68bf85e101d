/*
 * Callbacks from the code dialog; BlikDialogFragment calls onResult on dismissal.
 */
package app.ui;

public interface BlikDialogListener {
    public abstract void onCodeReady(String code);

    
    public abstract void onResult(boolean pending);
}
