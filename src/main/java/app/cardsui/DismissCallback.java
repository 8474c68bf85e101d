/*
 * Single-method contract for a dismissal notice that carries no data.
 */
package app.cardsui;

public interface DismissCallback {
    void onDismiss();
}
