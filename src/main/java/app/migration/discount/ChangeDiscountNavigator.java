/*
 * Declares one call that receives a ChangeDiscountFragment instance.
 */
package app.migration.discount;

public interface ChangeDiscountNavigator {
    void showDiscount(ChangeDiscountFragment changeDiscountFragment);
}
