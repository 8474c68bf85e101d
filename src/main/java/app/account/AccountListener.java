/*
 * Two-method callback that reports either a cancel outcome or a confirm outcome.
 */
package app.account;

public interface AccountListener {
    void onCancel();

    void onConfirm();
}
