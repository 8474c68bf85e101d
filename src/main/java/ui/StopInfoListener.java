/*
 * Callback contract with a single refresh method.
 */
package ui;

public interface StopInfoListener {
    void refresh();
}
