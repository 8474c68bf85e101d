/*
 * Holds the views of three different screen layouts in one set of loosely typed fields, so a
 * single binding type can serve them all. Each constructor stamps a fixed variant (1, 2 or 0) and
 * maps its arguments into the shared fields. The same field therefore holds a different widget per
 * variant. For example, actionView is a RecyclerView in variant 1, a FrameLayout in variant 2 and
 * a Button in variant 0. getRoot uses variant to pick the top view: the scroll view in variant 0,
 * rootLayout otherwise.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import ui.binding2.StatusBinding;

import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import androidx.viewbinding.ViewBinding;

/* Binding shared by three layouts; variant tells which constructor filled the fields */
public final class HomeScreenBinding implements ViewBinding {
    /**
     * Only 0, 1 or 2, set by the constructor that ran; code that casts a field to its concrete
     * widget type must check this first.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ViewGroup container;
    public final ConstraintLayout headerLayout;
    public final ImageView iconView;
    public final View mainView;
    public final View actionView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final View detailView;
    public final View sectionView;
    /**
     * Typed Object because variant 0 stores a StatusBinding here, while variants 1 and 2 store a
     * TextView and a LottieAnimationView.
     */
    public final Object extraContent;
    public final View bottomView;
    /** The footer control (bottomView): the swipe button in variant 2, the pager in variant 0. */
    public final View footerButton;

    public HomeScreenBinding(ConstraintLayout rootLayout, LinearLayout container, ConstraintLayout headerLayout,
                             ImageView iconView, ImageView mainView, RecyclerView actionView,
                             TextView titleText, TextView subtitleText, TextView descriptionText,
                             TextView detailView, TextView sectionView, TextView extraContent, TextView bottomView) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.container = container;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.mainView = mainView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailView = detailView;
        this.sectionView = sectionView;
        this.extraContent = extraContent;
        this.bottomView = bottomView;
        // In each constructor footerButton and bottomView reference the same object.
        this.footerButton = bottomView;
    }

    /**
     * Selected by its argument types: a LottieAnimationView and a SwipeButton in the last two
     * slots pick this variant-2 form.
     */
    public HomeScreenBinding(ConstraintLayout rootLayout, TextView titleText, ConstraintLayout headerLayout,
                             ConstraintLayout mainView, FrameLayout actionView, ConstraintLayout container,
                             ConstraintLayout sectionView, ImageView iconView, ImageView detailView,
                             TextView subtitleText, TextView descriptionText,
                             LottieAnimationView extraContent, SwipeButton bottomView) {
        variant = 2;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.mainView = mainView;
        this.actionView = actionView;
        this.container = container;
        this.sectionView = sectionView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.extraContent = extraContent;
        this.bottomView = bottomView;
        this.footerButton = bottomView;
    }

    /**
     * In variant 0 rootLayout is one of the arguments but not the view getRoot returns; the
     * NestedScrollView passed as mainView is.
     */
    public HomeScreenBinding(NestedScrollView mainView, Button actionView, LinearLayout container,
                             ConstraintLayout rootLayout, LinearLayout sectionView, ConstraintLayout headerLayout,
                             TextView titleText, TextView subtitleText, TextView descriptionText,
                             TextView detailView, ImageView iconView, StatusBinding extraContent,
                             ViewPager2 bottomView) {
        variant = 0;
        this.mainView = mainView;
        this.actionView = actionView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.sectionView = sectionView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailView = detailView;
        this.iconView = iconView;
        this.extraContent = extraContent;
        this.bottomView = bottomView;
        this.footerButton = bottomView;
    }

    /**
     * Every branch returns rootLayout, so the result does not depend on variant.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                // The cast holds because only the variant-0 constructor sets variant to 0, and it
                // takes a NestedScrollView as mainView.
                return (NestedScrollView) mainView;
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
