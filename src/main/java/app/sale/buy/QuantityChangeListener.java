/*
 * Notified with the adapter's item list after each plus or minus click on an ItemsAdapter row.
 */
package app.sale.buy;

import java.util.ArrayList;

public interface QuantityChangeListener {
    void onQuantitiesChanged(ArrayList<Integer> items);
}
