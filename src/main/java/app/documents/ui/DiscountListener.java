/*
 * Callback that receives the discount picked in a DiscountAdapter row.
 */
package app.documents.ui;

import app.data.discount.DiscountData;

public interface DiscountListener {
    void onDiscountSelected(DiscountData discount);
}
