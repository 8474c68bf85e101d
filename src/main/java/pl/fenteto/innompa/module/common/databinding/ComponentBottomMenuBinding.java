/*
 * Inflates or wraps the bottom menu layout and holds its root plus sixteen required views as final
 * fields. The sixteen are the five tabs, their five icons, four labels, and the account dot with
 * its counter. The inflate overloads end in bind, which finds each view by id in a fixed order.
 * bind then either builds the binding through the private constructor or throws on the first view
 * that is absent.
 */
package pl.fenteto.innompa.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/** Binding of layout/component_bottom_menu: the five tabs of the bottom menu. */
public final class ComponentBottomMenuBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, so callers reach the root only through getRoot. bind casts
     * the given view to LinearLayout, so the layout's root must be one.
     */
    private final LinearLayout rootView;
    /**
     * Looked up first in bind, so a layout lacking the dot or its counter fails before any tab is
     * checked.
     */
    public final ImageView bottomMenuAccountIvDot;
    public final TextView bottomMenuAccountIvDotCounter;
    public final LinearLayout fifthTab;
    public final ImageView fifthTabIcon;
    public final TextView fifthTabLabel;
    public final LinearLayout firstTab;
    public final ImageView firstTabIcon;
    public final TextView firstTabLabel;
    public final LinearLayout fourthTab;
    public final ImageView fourthTabIcon;
    public final TextView fourthTabLabel;
    public final LinearLayout secondTab;
    public final ImageView secondTabIcon;
    public final TextView secondTabLabel;
    /**
     * The third tab is a FrameLayout with an icon and no label field. The other four tabs are
     * LinearLayouts, each with an icon and a label.
     */
    public final FrameLayout thirdTab;
    public final ImageView thirdTabIcon;

    /**
     * Private, so instances come only from bind, which passes views already checked for null;
     * every field is therefore non-null after construction.
     */
    private ComponentBottomMenuBinding(LinearLayout rootView, ImageView bottomMenuAccountIvDot,
            TextView bottomMenuAccountIvDotCounter, LinearLayout fifthTab, ImageView fifthTabIcon,
            TextView fifthTabLabel, LinearLayout firstTab, ImageView firstTabIcon, TextView firstTabLabel,
            LinearLayout fourthTab, ImageView fourthTabIcon, TextView fourthTabLabel, LinearLayout secondTab,
            ImageView secondTabIcon, TextView secondTabLabel, FrameLayout thirdTab, ImageView thirdTabIcon) {
        this.rootView = rootView;
        this.bottomMenuAccountIvDot = bottomMenuAccountIvDot;
        this.bottomMenuAccountIvDotCounter = bottomMenuAccountIvDotCounter;
        this.fifthTab = fifthTab;
        this.fifthTabIcon = fifthTabIcon;
        this.fifthTabLabel = fifthTabLabel;
        this.firstTab = firstTab;
        this.firstTabIcon = firstTabIcon;
        this.firstTabLabel = firstTabLabel;
        this.fourthTab = fourthTab;
        this.fourthTabIcon = fourthTabIcon;
        this.fourthTabLabel = fourthTabLabel;
        this.secondTab = secondTab;
        this.secondTabIcon = secondTabIcon;
        this.secondTabLabel = secondTabLabel;
        this.thirdTab = thirdTab;
        this.thirdTabIcon = thirdTabIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComponentBottomMenuBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ComponentBottomMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, then added below when attachToParent is true; in that case parent
        // must be non-null or addView throws a NullPointerException. Passing parent still lets the
        // inflater build layout params for the root.
        View root = inflater.inflate(R.layout.component_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in field-declaration order, which is alphabetical by field name, not tab
     * order. The order only decides which missing id gets reported.
     */
    public static ComponentBottomMenuBinding bind(View rootView) {
        int id;
        // Every lookup stores its id before searching, so breaking out of this block leaves id at
        // the first missing view. For example, if all tabs exist but third_tab_icon is absent, the
        // fifteen earlier checks pass and the throw reports third_tab_icon.
        missingId: {
            id = R.id.bottom_menu_account_iv_dot;
            ImageView bottomMenuAccountIvDot = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuAccountIvDot == null) {
                break missingId;
            }
            id = R.id.bottom_menu_account_iv_dot_counter;
            TextView bottomMenuAccountIvDotCounter = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuAccountIvDotCounter == null) {
                break missingId;
            }
            id = R.id.fifth_tab;
            LinearLayout fifthTab = ViewBindings.findChildViewById(rootView, id);
            if (fifthTab == null) {
                break missingId;
            }
            id = R.id.fifth_tab_icon;
            ImageView fifthTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthTabIcon == null) {
                break missingId;
            }
            id = R.id.fifth_tab_label;
            TextView fifthTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthTabLabel == null) {
                break missingId;
            }
            id = R.id.first_tab;
            LinearLayout firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.first_tab_icon;
            ImageView firstTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstTabIcon == null) {
                break missingId;
            }
            id = R.id.first_tab_label;
            TextView firstTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstTabLabel == null) {
                break missingId;
            }
            id = R.id.fourth_tab;
            LinearLayout fourthTab = ViewBindings.findChildViewById(rootView, id);
            if (fourthTab == null) {
                break missingId;
            }
            id = R.id.fourth_tab_icon;
            ImageView fourthTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthTabIcon == null) {
                break missingId;
            }
            id = R.id.fourth_tab_label;
            TextView fourthTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthTabLabel == null) {
                break missingId;
            }
            id = R.id.second_tab;
            LinearLayout secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.second_tab_icon;
            ImageView secondTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondTabIcon == null) {
                break missingId;
            }
            id = R.id.second_tab_label;
            TextView secondTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondTabLabel == null) {
                break missingId;
            }
            id = R.id.third_tab;
            FrameLayout thirdTab = ViewBindings.findChildViewById(rootView, id);
            if (thirdTab == null) {
                break missingId;
            }
            id = R.id.third_tab_icon;
            ImageView thirdTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdTabIcon == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeeded. The cast of rootView is not checked
            // beforehand, so a root of another type fails here with ClassCastException.
            return new ComponentBottomMenuBinding((LinearLayout) rootView, bottomMenuAccountIvDot,
                    bottomMenuAccountIvDotCounter, fifthTab, fifthTabIcon, fifthTabLabel, firstTab, firstTabIcon,
                    firstTabLabel, fourthTab, fourthTabIcon, fourthTabLabel, secondTab, secondTabIcon,
                    secondTabLabel, thirdTab, thirdTabIcon);
        }
        // getResourceName gives the full name of the id (package, type and entry), which is
        // appended to the message. A missing view is reported as a NullPointerException, not as a
        // resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
