/*
 * Declares a single no-argument callback, onDismiss, for implementers.
 */
package app.discount.ui;

public interface DialogDismissListener {

    void onDismiss();
}
