/*
 * Holds the views of one of three ConstraintLayout-rooted layouts, each with its own constructor
 * that fixes kind to 0, 1 or 2. Every constructor fills the same twenty-one slots from arguments
 * in a different order and of different types. It then derives seven alias fields from those
 * slots, so a view can be read either through its slot or through its alias. getRoot and
 * resolveRoot return rootLayout whatever the kind.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import androidx.viewbinding.ViewBinding;

/**
 *基于单一 ConstraintLayout 根视图的 ViewBinding 实现类
 */
public final class ConstraintRootBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object activationPeriondsRecyclerView;
    public final ViewGroup notificationDaysRecyclerView;
    public final View notificationTimeRecyclerView;
    /**
     * Null whenever separatorTwo is not a TextView. Kind 1 passes an ImageView there, so this is
     * null for kind 1. Kinds 0 and 2 get the TextView passed in.
     */
    public final TextView notificationTimeText;
    public final View qrCodeImage;
    public final View userIdentityLlDescription;
    public final View userIdentityLlMainContainer;
    // Layout variant this binding was created for
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    /**
     * Typed Object because the three kinds pass different things here. Kind 0 passes
     * RecyclerViews, kind 1 two TravelDiscountBinding objects, and kind 2 a StatusBinding for
     * leftPanel and a SwipeButton for rightPanel. Callers must cast by kind.
     */
    public final Object leftPanel;
    public final Object rightPanel;
    /**
     * A RecyclerView in kind 0, a LinearLayout in kind 1 and a ConstraintLayout in kind 2, hence
     * ViewGroup. notificationDaysRecyclerView mirrors it.
     */
    public final ViewGroup container;
    public final TextView title;
    public final ConstraintLayout footerLayout;
    public final ImageView badge;
    /**
     * thumbnail, the source of notificationTimeRecyclerView, is a RecyclerView only in kind 0.
     * Kind 1 passes an ImageView and kind 2 a LinearLayout.
     */
    public final View thumbnail;
    public final View arrow;
    public final View chevron;
    public final TextView subtitle;
    public final TextView caption;
    /**
     * The separator slots are typed View because each kind passes different widgets. For example,
     * separatorFour is a Button in kind 0, a LinearLayout in kind 1 and a ConstraintLayout in kind
     * 2. separatorFive is a SwitchCompat, a ConstraintLayout or an ImageView.
     */
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;
    public final View separatorFour;
    public final View separatorFive;
    public final TextView labelOne;
    public final TextView labelTwo;


    /**
     * Every branch returns rootLayout, so the result is the same for kinds 0, 1, 2 and any other
     * value.
     */
    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Kind 0. leftPanel, rightPanel, container and thumbnail are RecyclerViews, and separatorFive
     * is a SwitchCompat, so userIdentityLlMainContainer refers to that switch in this kind.
     */
    public ConstraintRootBinding(
            ConstraintLayout rootLayout,
            RecyclerView leftPanel,
            ImageView icon,
            ConstraintLayout contentLayout,
            TextView title,
            RecyclerView rightPanel,
            RecyclerView container,
            RecyclerView thumbnail,
            TextView subtitle,
            Button separatorFour,
            ConstraintLayout footerLayout,
            TextView caption,
            TextView labelOne,
            TextView labelTwo,
            TextView arrow,
            TextView chevron,
            TextView separatorOne,
            TextView separatorTwo,
            SwitchCompat separatorFive,
            TextView separatorThree,
            ImageView badge) {
        // kind is fixed here rather than passed in, so the overload a caller picks by its argument
        // types decides the kind.
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.title = title;
        this.rightPanel = rightPanel;
        this.container = container;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.separatorFour = separatorFour;
        this.footerLayout = footerLayout;
        this.badge = badge;
        this.separatorFive = separatorFive;
        this.caption = caption;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.arrow = arrow;
        this.chevron = chevron;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        // These lines must stay after the slot assignments, because Java requires a final field to
        // be definitely assigned before it is read through this.
        this.activationPeriondsRecyclerView = this.leftPanel;
        this.notificationDaysRecyclerView = this.container;
        this.notificationTimeRecyclerView = this.thumbnail;
        // instanceof is false for null, so a null separatorTwo leaves the alias null instead of
        // throwing.
        this.notificationTimeText = this.separatorTwo instanceof TextView ? (TextView) this.separatorTwo : null;
        this.qrCodeImage = this.chevron;
        this.userIdentityLlDescription = this.separatorFour;
        this.userIdentityLlMainContainer = this.separatorFive;
    }

    /**
     * Kind 1. leftPanel and rightPanel are nested TravelDiscountBinding objects rather than views.
     * separatorTwo is an ImageView, which makes notificationTimeText null.
     */
    public ConstraintRootBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView icon,
            TravelDiscountBinding leftPanel,
            TravelDiscountBinding rightPanel,
            LinearLayout container,
            TextView title,
            ConstraintLayout footerLayout,
            ImageView badge,
            ImageView thumbnail,
            ImageView arrow,
            ImageView chevron,
            TextView subtitle,
            TextView caption,
            ImageView separatorOne,
            ImageView separatorTwo,
            LinearLayout separatorThree,
            LinearLayout separatorFour,
            ConstraintLayout separatorFive,
            TextView labelOne,
            TextView labelTwo) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.container = container;
        this.title = title;
        this.footerLayout = footerLayout;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.arrow = arrow;
        this.chevron = chevron;
        this.subtitle = subtitle;
        this.caption = caption;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.activationPeriondsRecyclerView = this.leftPanel;
        this.notificationDaysRecyclerView = this.container;
        this.notificationTimeRecyclerView = this.thumbnail;
        this.notificationTimeText = this.separatorTwo instanceof TextView ? (TextView) this.separatorTwo : null;
        this.qrCodeImage = this.chevron;
        this.userIdentityLlDescription = this.separatorFour;
        this.userIdentityLlMainContainer = this.separatorFive;
    }

    /**
     * Kind 2. leftPanel is a StatusBinding and rightPanel a SwipeButton. separatorTwo is a
     * TextView again, so notificationTimeText is set.
     */
    public ConstraintRootBinding(
            ConstraintLayout rootLayout,
            StatusBinding leftPanel,
            TextView title,
            SwipeButton rightPanel,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ConstraintLayout container,
            ImageView icon,
            LinearLayout thumbnail,
            TextView subtitle,
            ConstraintLayout separatorFour,
            ImageView badge,
            ImageView separatorFive,
            TextView caption,
            TextView labelOne,
            TextView labelTwo,
            TextView arrow,
            TextView chevron,
            TextView separatorOne,
            TextView separatorTwo,
            TextView separatorThree) {
        this.kind = 2;
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.title = title;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.container = container;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.separatorFour = separatorFour;
        this.badge = badge;
        this.separatorFive = separatorFive;
        this.caption = caption;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.arrow = arrow;
        this.chevron = chevron;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.activationPeriondsRecyclerView = this.leftPanel;
        this.notificationDaysRecyclerView = this.container;
        this.notificationTimeRecyclerView = this.thumbnail;
        this.notificationTimeText = this.separatorTwo instanceof TextView ? (TextView) this.separatorTwo : null;
        this.qrCodeImage = this.chevron;
        this.userIdentityLlDescription = this.separatorFour;
        this.userIdentityLlMainContainer = this.separatorFive;
    }

    /**
     * Delegates to resolveRoot for every kind, so the returned root is always rootLayout.
     */
    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return resolveRoot();
            case 1:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }
}
