/*
 * Keeps the fragment's tabs and pager in step: a selected tab's position is written to the
 * arguments under TAB_POSITION and the ViewPager2 moves to that page, while reselect and unselect
 * do nothing.
 */
package app.timetable3;

import android.os.BaseBundle;

import androidx.viewpager2.widget.ViewPager2;

import ui.binding2.MultiStateBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final TimeTableFragment fragment;
    
    public TabSelectionListener(TimeTableFragment timeTableFragment) {
        this.fragment = timeTableFragment;
    }
    

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        BaseBundle args = this.fragment.getArguments();
        if (args != null) {
            // Saved so initObservers can reselect this tab when the view is rebuilt.
            args.putInt("TAB_POSITION", tab.getPosition());
        }
        MultiStateBinding binding = this.fragment.binding;
        ((ViewPager2) binding.actionView).setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

}
