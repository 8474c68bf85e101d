package app.timetable3;

import android.os.BaseBundle;

import androidx.viewpager2.widget.ViewPager2;

import ui.binding2.MultiStateBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the fragment's saved tab and the pager in step with the selected tab.
 */
public final class TabSelectionListener implements TabLayout.d_2 {

    public final TimeTableFragment fragment;
    
    public TabSelectionListener(TimeTableFragment timeTableFragment) {
        this.fragment = timeTableFragment;
    }
    

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        // Saves the position in the fragment arguments so initObservers restores it; skipped when
        // there are no arguments.
        BaseBundle args = this.fragment.v;
        if (args != null) {
            args.putInt("TAB_POSITION", tab.d);
        }
        MultiStateBinding binding = this.fragment.binding;
        ((ViewPager2) binding.actionView).setCurrentItem(tab.d);
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
    }

}
