/*
 * Keeps the tab strip in step with the pager: when a page is selected, it selects the tab at the
 * same index and reports the page to the fragment's onTabSelected handler.
 */
package welvinia;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.TabsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TransactionMainFragment fragment;

    public TabPageChangeListener(TransactionMainFragment transactionMainFragment) {
        this.fragment = transactionMainFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        TabsBinding tabsBinding = this.fragment.binding;
        // Both binding reads throw if the fragment's view was destroyed, because onDestroyView
        // sets binding to null.
        Intrinsics.checkNotNull(tabsBinding);
        TabsBinding tabsBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(tabsBinding2);
        tabsBinding.tabLayout.selectTab(tabsBinding2.tabLayout.getTabAt(i), true);
        // Page 0 sends TRUE, page 1 sends FALSE and any other index sends nothing; the pager
        // adapter reports exactly two pages.
        if (i != 0) {
            if (i == 1) {
                this.fragment.onTabSelected.invoke(Boolean.FALSE);
                return;
            }
            return;
        }
        this.fragment.onTabSelected.invoke(Boolean.TRUE);
    }
}
