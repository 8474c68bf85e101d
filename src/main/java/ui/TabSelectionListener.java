package ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.binding2.TravelDiscountBinding;

/**
 * The stop info tabs (next departures, timetable): a chosen tab turns the pager, whose swiping is
 * off, to the page at the tab's position.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final StopInfoFragment fragment;

    public TabSelectionListener(StopInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TravelDiscountBinding binding = this.fragment.binding;
        if (tab != null && binding != null) {
            ((ViewPager2) binding.footerLabel).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
