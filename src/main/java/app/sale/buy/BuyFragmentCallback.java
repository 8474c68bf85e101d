/*
 * Callback for code that is told when a BuyFragment has been attached.
 */
package app.sale.buy;

public interface BuyFragmentCallback {
    void onFragmentAttached(BuyFragment fragment);
}
