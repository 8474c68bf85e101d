/*
 * Serves two layouts. Variant 0 is rooted in a ScrollView and holds a ViewPager2; variant 1 is
 * rooted in a ConstraintLayout and holds an AppBarLayout, a CoordinatorLayout and a Toolbar. Slots
 * used by both layouts take a common supertype, so scrollOrAppBar, innerGroup, extraView and
 * pagerOrToolbar need a cast chosen by variant. getRoot returns scrollOrAppBar for variant 0 and
 * mainLayout otherwise, and the getters read the slots of variant 1.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarScrollBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final TextView startStopText;
    public final TextView endStopText;
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final ViewGroup scrollOrAppBar;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout firstSection;
    public final ConstraintLayout secondSection;
    public final ViewGroup innerGroup;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * Holds a TextView in variant 0 and an ImageView in variant 1, so it is declared as View.
     */
    public final View extraView;
    public final ViewGroup pagerOrToolbar;

    /**
     * Builds variant 0. The ScrollView root goes to scrollOrAppBar and the ViewPager2 to
     * pagerOrToolbar, and mainLayout holds an inner ConstraintLayout rather than the root.
     */
    public ToolbarScrollBinding(ScrollView scrollOrAppBar, ConstraintLayout mainLayout,
            ConstraintLayout firstSection, ConstraintLayout secondSection, ConstraintLayout innerGroup,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText,
            TextView secondText, TextView thirdText, TextView extraView, ViewPager2 pagerOrToolbar) {
        variant = 0;
        this.scrollOrAppBar = scrollOrAppBar;
        this.mainLayout = mainLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.innerGroup = innerGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.extraView = extraView;
        this.pagerOrToolbar = pagerOrToolbar;
        // The aliases are set last because they read firstText and secondText, which are assigned
        // above.
        this.startStopText = this.firstText;
        this.endStopText = this.secondText;
    }

    /**
     * Builds variant 1. mainLayout is the root, which getRoot returns through its default branch,
     * and the Toolbar goes to pagerOrToolbar for getPager.
     */
    public ToolbarScrollBinding(ConstraintLayout mainLayout, AppBarLayout scrollOrAppBar,
            ConstraintLayout firstSection, ConstraintLayout secondSection, CoordinatorLayout innerGroup,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView extraView,
            Toolbar pagerOrToolbar, TextView firstText, TextView secondText, TextView thirdText) {
        variant = 1;
        this.mainLayout = mainLayout;
        this.scrollOrAppBar = scrollOrAppBar;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.innerGroup = innerGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.extraView = extraView;
        this.pagerOrToolbar = pagerOrToolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.startStopText = this.firstText;
        this.endStopText = this.secondText;
    }

    /**
     * Any variant other than 0 gets mainLayout, so only variant 0 needs the ScrollView cast.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ScrollView) scrollOrAppBar;
            default:
                return mainLayout;
        }
    }

    // Views of the planner screen (variant 1) under the names the planner reads
    public final ImageView getIconBadge() {
        return firstImage;
    }

    public final ImageView getIconEnd() {
        return secondImage;
    }

    public final ImageView getIconStart() {
        return thirdImage;
    }

    public final TextView getTitleView() {
        return firstText;
    }

    public final TextView getSubtitleView() {
        return secondText;
    }

    /**
     * The cast to Toolbar holds for variant 1. In variant 0 the slot holds a ViewPager2, and the
     * cast throws ClassCastException.
     */
    public final Toolbar getPager() {
        return (Toolbar) pagerOrToolbar;
    }
}
