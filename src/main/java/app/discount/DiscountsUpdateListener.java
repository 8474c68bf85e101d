/*
 * Receives the available and the active discount lists together in one call.
 */
package app.discount;

import java.util.ArrayList;

import app.data.discount.DiscountData;

public interface DiscountsUpdateListener {
    void onDiscountsUpdated(ArrayList<DiscountData> availableDiscounts, ArrayList<DiscountData> activeDiscounts);
}
