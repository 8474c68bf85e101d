/*
 * Hook through which HiltBaseFragment injects DiscountBottomSheetFragment once, on its first
 * attach.
 */
package app.discount.ui;

public interface FragmentInjector {
    void inject(DiscountBottomSheetFragment discountBottomSheetFragment);
}
