/*
 * Interface with a single callback, onDismiss, that takes no arguments and returns nothing.
 */
package app.discount.ui;

public interface DiscountNavigationListener {
    void onDismiss();
}
