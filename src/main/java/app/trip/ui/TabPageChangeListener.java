package app.trip.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.binding2.FragmentSelectionDialogBinding;

/**
 * Keeps the selected tab in line with the shown page.
 */
public final class TabPageChangeListener extends ViewPager2.e_2 {
    public final TripMainFragment fragment;

    public TabPageChangeListener(TripMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Keeps the tab strip in step when the page changes by swiping.
     */
    @Override
    public final void c(int position) {
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = fragment.binding;
        // With no binding, this method always throws instead of ignoring the page change.
        if (fragmentSelectionDialogBinding != null) {
            TabLayout tabs = (TabLayout) fragmentSelectionDialogBinding.secondaryView;
            // The tab at position must exist, and the page and tab counts are expected to match.
            tabs.k(tabs.h(position), true);
        } else {
            bd.l_2.l("binding");
            throw null;
        }
    }
}
