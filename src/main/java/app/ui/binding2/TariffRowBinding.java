/*
 * Binds one row of a tariff list: a root ConstraintLayout, a content layout, a name TextView and
 * an ImageView. The three constructors differ in argument order and in how variant is set. Each
 * then copies the same views into alias fields (container, itemLayout, nameText, checkIcon), so an
 * alias never holds a different object from its source. inflate builds a row from its layout
 * resource and checks that the required children exist. It returns a variant-2 binding whose root
 * doubles as its content layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/* Binding for tariff list item row */
public final class TariffRowBinding implements ViewBinding {
    /**
     * Set from the caller's int in two constructors and fixed at 1 in the other; getRoot and
     * getRootLayout ignore it.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;

    // Main content container
    public final ConstraintLayout contentLayout;
    // Tariff name text
    public final TextView titleText;
    // Arrow icon
    public final ImageView iconView;
    /** The row's clickable container (contentLayout), under the name the list adapters use. */
    public final ConstraintLayout container;
    /** The row's item layout, whose background marks the selection (contentLayout). */
    public final ConstraintLayout itemLayout;
    /** The row's name (titleText). */
    public final TextView nameText;
    /** The row's check mark (iconView). */
    public final ImageView checkIcon;

    /**
     * Told apart from the last constructor by argument order: here the TextView comes before the
     * ImageView and the content layout is fourth.
     */
    public TariffRowBinding(ConstraintLayout rootLayout, TextView titleText, ImageView iconView,
                            ConstraintLayout contentLayout, int i) {
        variant = i;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        // The aliases are assigned after their sources, so they copy the values just stored.
        this.container = this.contentLayout;
        this.itemLayout = this.contentLayout;
        this.nameText = this.titleText;
        this.checkIcon = this.iconView;
    }

    public TariffRowBinding(ConstraintLayout rootLayout,
                            ConstraintLayout contentLayout,
                            ImageView iconView,
                            TextView titleText) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.container = this.contentLayout;
        this.itemLayout = this.contentLayout;
        this.nameText = this.titleText;
        this.checkIcon = this.iconView;
    }

    public TariffRowBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView titleText,
                            ImageView iconView, int i) {
        variant = i;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = this.contentLayout;
        this.itemLayout = this.contentLayout;
        this.nameText = this.titleText;
        this.checkIcon = this.iconView;
    }

    public final ConstraintLayout getRootLayout() {
        // All five branches return rootLayout; variant only records which constructor ran.
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /* Factory method to inflate binding from layout resource */
    public static TariffRowBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false, the RecyclerView rather than the inflater adds the row, while
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_tariff_row, parent, false);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout mainLayout = (ConstraintLayout) root;

        int id = R.id.tariff_item_tv_name;
        // A missing child gives null, which becomes a NullPointerException carrying the full
        // resource name of tariff_item_tv_name.
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // id is reused for the second lookup; the error message reads it, so it must be reassigned
        // before each lookup.
        id = R.id.tariff_iv_arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
        if (arrow == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Resolves to the (root, content, TextView, ImageView, int) constructor, so rootLayout,
        // contentLayout, container and itemLayout all hold the inflated root and variant is 2.
        return new TariffRowBinding(mainLayout, mainLayout, title, arrow, 2);
    }
}
