/*
 * Callback contract with a single no-argument method, onDismiss.
 */
package app.myaccount;

public interface DismissListener {

    void onDismiss();
}
