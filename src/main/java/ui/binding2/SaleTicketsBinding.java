/*
 * Binds a sale-ticket item: a ConstraintLayout root with a price text, a short-period text, an
 * inner layout and an icon. The three constructors take the same five views in different type
 * orders, and Java's overload choice by argument types fixes variant at 0, 1 or 2. bind looks up
 * the children by ID and reuses the root as the inner layout. itemLayout and checkIcon alias
 * saleTypesLayout and shortPeriodIcon, and every root accessor returns rootLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaleTicketsBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final ConstraintLayout itemLayout;
    public final ImageView checkIcon;
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final TextView priceText;

    public final TextView shortPeriodText;

    public final ConstraintLayout saleTypesLayout;

    public final ImageView shortPeriodIcon;

    /**
     * The order root, two texts, layout, icon selects variant 1; bind calls this constructor.
     */
    public SaleTicketsBinding(ConstraintLayout rootLayout, TextView priceText, TextView shortPeriodText,
            ConstraintLayout saleTypesLayout, ImageView shortPeriodIcon) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.shortPeriodText = shortPeriodText;
        this.saleTypesLayout = saleTypesLayout;
        this.shortPeriodIcon = shortPeriodIcon;
        this.itemLayout = this.saleTypesLayout;
        this.checkIcon = this.shortPeriodIcon;
    }

    /**
     * The order root, layout, icon, two texts selects variant 0.
     */
    public SaleTicketsBinding(ConstraintLayout rootLayout, ConstraintLayout saleTypesLayout, ImageView shortPeriodIcon,
            TextView priceText, TextView shortPeriodText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.saleTypesLayout = saleTypesLayout;
        this.shortPeriodIcon = shortPeriodIcon;
        this.priceText = priceText;
        this.shortPeriodText = shortPeriodText;

        this.itemLayout = this.saleTypesLayout;

        this.checkIcon = this.shortPeriodIcon;
    }

    /**
     * The order root, layout, two texts, icon selects variant 2. The texts and icon keep the same
     * relative order as in variant 1; only the layout moves.
     */
    public SaleTicketsBinding(ConstraintLayout rootLayout, ConstraintLayout saleTypesLayout, TextView priceText,
            TextView shortPeriodText, ImageView shortPeriodIcon) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.saleTypesLayout = saleTypesLayout;
        this.priceText = priceText;
        this.shortPeriodText = shortPeriodText;
        this.shortPeriodIcon = shortPeriodIcon;

        this.itemLayout = this.saleTypesLayout;

        this.checkIcon = this.shortPeriodIcon;
    }

    /**
     * id is set before each lookup, so the first missing child leaves the labeled block with id
     * naming it, and the exception reports that resource name.
     */
    public static SaleTicketsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sale_tickets_price_tv;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sale_tickets_price_tv);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.sale_tickets_short_period_tv;
            TextView shortPeriodText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sale_tickets_short_period_tv);
            if (shortPeriodText == null) {
                break missingId;
            }

            // The cast runs only after both texts are found, so a wrong root type shows up as
            // ClassCastException only when those children exist.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.sale_types_short_period_im;
            ImageView shortPeriodIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sale_types_short_period_im);
            if (shortPeriodIcon == null) {
                break missingId;
            }

            // Passing rootLayout twice makes saleTypesLayout, and with it itemLayout, the root
            // itself; bind looks up no separate ID for an inner layout.
            return new SaleTicketsBinding(rootLayout, priceText, shortPeriodText, rootLayout, shortPeriodIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Every branch returns rootLayout, so variant does not change the root.
     */
    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return rootLayout;
          case 1: return rootLayout;
          default: return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          default: return ConstraintLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        return ConstraintLayout();
    }
}
