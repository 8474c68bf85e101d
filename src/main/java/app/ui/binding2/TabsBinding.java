/*
 * View binding for a root ConstraintLayout that holds a TabLayout and a ViewPager2 for the tab
 * content.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/* Binding for tab-based navigation with ViewPager2 */
public final class TabsBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    // Tab layout for navigation
    public final TabLayout tabLayout;
    // ViewPager for tab content
    public final ViewPager2 pager;

    public TabsBinding(ConstraintLayout rootLayout, TabLayout tabLayout, ViewPager2 pager, int i) {
        // Variant is copied from the caller, so any int is accepted, not just 0 or 1.
        variant = i;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Any variant, including negatives or values above 1, yields rootLayout.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
