/*
 * Click listener whose every action branch, 0, 1 or any other value, returns after a local read,
 * so a click has no further effect.
 */
package app.migration.discount;

import android.view.View;

import app.sale.buy.BuyFragment;

// Click handlers that only read a static field and do nothing else.
public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; it changes the branch taken but not the result.
     */
    public final int action;

    public PlaceholderClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int stable = PassengerEditFragment.ZERO_CODE;
                return;
            }
            case 1: {
                int stable = PassengerEditFragment.ZERO_CODE;
                return;
            }
            default: {
                int stable = PassengerEditFragment.ZERO_CODE;
                return;
            }
        }
    }
}
