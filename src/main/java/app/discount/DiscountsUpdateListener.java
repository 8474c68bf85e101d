package app.discount;

import java.util.ArrayList;

/**
 * Receives the available and active discount lists together in one call.
 */
public interface DiscountsUpdateListener {
    void onDiscountsUpdated(ArrayList availableDiscounts, ArrayList activeDiscounts);
}
