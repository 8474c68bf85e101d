package sale.ui;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding2.TabsBinding;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final SaleFragment fragment;

    public PageChangeCallback(SaleFragment saleFragment) {
        this.fragment = saleFragment;
    }

    /**
     * When the pager reports page i, the tab at the same index is passed to selectTab, so swiping keeps
     * the strip in step.
     */
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        SaleFragment saleFragment = this.fragment;
        TabsBinding tabsBinding = saleFragment.binding;
        Intrinsics.checkNotNull(tabsBinding);
        TabLayout tabLayout = tabsBinding.tabLayout;
        TabsBinding tabsBinding2 = saleFragment.binding;
        Intrinsics.checkNotNull(tabsBinding2);
        tabLayout.selectTab(tabsBinding2.tabLayout.getTabAt(i), true);
    }
}
