/*
 * Registered on a ViewPager2, it selects the TabLayout tab at the newly shown page's index,
 * reading the tabs from the fragment's binding on every page change.
 */
package app.trip.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.binding2.FragmentSelectionDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the selected tab in line with the shown page.
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TripMainFragment fragment;

    public TabPageChangeListener(TripMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // The binding is read at call time; if it has not been set yet, this throws
        // UninitializedPropertyAccessException, so the trailing throw null is never reached.
        ui.binding2.FragmentTripMainBinding fragmentSelectionDialogBinding = fragment.binding;
        if (fragmentSelectionDialogBinding != null) {
            TabLayout tabs = (TabLayout) fragmentSelectionDialogBinding.secondaryView;
            // Passing true also moves the tab indicator; page positions and tab indexes must line
            // up one to one.
            tabs.selectTab(tabs.getTabAt(position), true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
