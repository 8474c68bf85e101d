package ui.binding2;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_trip_main: the reduced-fare switch with its section, the tabs of the
 * automatic and other-ticket trip pages and their pager, and the title.
 */
public final class FragmentTripMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /** reduced_filter */
    public final SwitchCompat mainView;
    /** single_trip_reduced_section */
    public final ConstraintLayout reducedSection;
    /** single_trip_tl */
    public final TabLayout secondaryView;
    /** single_trip_vp2 */
    public final ViewPager2 tertiaryView;
    /** textView6 */
    public final TextView titleText;
    public final int variant;

    public FragmentTripMainBinding(ConstraintLayout rootView, SwitchCompat mainView, ConstraintLayout reducedSection,
            TabLayout secondaryView, ViewPager2 tertiaryView, TextView titleText, int variant) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.reducedSection = reducedSection;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
