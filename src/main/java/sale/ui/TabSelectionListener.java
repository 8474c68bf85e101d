/*
 * Keeps the sale pager and the tab backgrounds in step with the tab the user selects. Only
 * onTabSelected acts: it moves the pager to the tab's index and restyles both tabs, so the
 * unselected and reselected callbacks have nothing left to do.
 */
package sale.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import pl.fenteto.innompa.m2go.R;

import app.ui.binding2.TabsBinding;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final SaleFragment fragment;

    public TabSelectionListener(SaleFragment saleFragment) {
        this.fragment = saleFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        SaleFragment saleFragment = this.fragment;
        TabsBinding tabsBinding = saleFragment.binding;
        Intrinsics.checkNotNull(tabsBinding);
        // The pager page follows the tab index getPosition(), which only works while pages and tabs share the
        // same order.
        tabsBinding.pager.setCurrentItem(tab.getPosition());
        int i = tab.getPosition();
        // Position 0 is the left tab; every other position is treated as the right one, which fits
        // the two tabs SaleFragment adds.
        if (i == 0) {
            TabsBinding tabsBinding2 = saleFragment.binding;
            Intrinsics.checkNotNull(tabsBinding2);
            TabLayout.Tab rightTab = tabsBinding2.tabLayout.getTabAt(1);
            View view = rightTab != null ? rightTab.view : null;
            if (view != null) {
                // The other tab's view is null-checked because getTabAt can return null; the
                // selected tab's own view is used directly.
                view.setBackgroundResource(R.drawable.shape_tab_selected_right);
            }
            View view2 = tab.view;
            view2.setBackgroundResource(R.drawable.shape_tab_unselected_left);
            return;
        }
        TabsBinding tabsBinding3 = saleFragment.binding;
        Intrinsics.checkNotNull(tabsBinding3);
        // Tapping tab 1, for example, sets tab 0 to shape_tab_selected_left and tab 1 to
        // shape_tab_unselected_right, the mirror of the branch above, so the two branches must
        // change together.
        TabLayout.Tab leftTab = tabsBinding3.tabLayout.getTabAt(0);
        View view3 = leftTab != null ? leftTab.view : null;
        if (view3 != null) {
            view3.setBackgroundResource(R.drawable.shape_tab_selected_left);
        }
        View view4 = tab.view;
        view4.setBackgroundResource(R.drawable.shape_tab_unselected_right);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
