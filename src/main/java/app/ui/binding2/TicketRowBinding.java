package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two row layouts whose adapters look the views up themselves and hand them in:
 * the payment card row (item_cards_row: container, description, name, avatar and default tag) and
 * the check-in ticket row (item_cico_* rows: counter/description/title texts, icon and container,
 * with variant telling which ticket adapter bound it), and the non-financial transaction row
 * (other_transaction_*: icon, header, place and time, its container the root). The fields of the
 * other layouts stay null.
 */
public final class TicketRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    // Payment card row
    public final ConstraintLayout itemContainer;
    public final TextView expiryView;
    public final TextView nameView;
    public final ImageView avatarView;
    public final TextView defaultTagView;

    // Check-in ticket row
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final int variant;

    // Non-financial transaction row (other_transaction_* ids, OtherTransactionAdapter)
    public final ImageView iconView;
    public final TextView headerView;
    public final TextView placeView;
    public final TextView timeView;

    /** The payment card row (CardsAdapter). */
    public TicketRowBinding(ConstraintLayout rootView, ConstraintLayout itemContainer,
            TextView expiryView, TextView nameView, ImageView avatarView, TextView defaultTagView) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.expiryView = expiryView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.defaultTagView = defaultTagView;
        this.firstText = null;
        this.secondText = null;
        this.thirdText = null;
        this.icon = null;
        this.container = null;
        this.variant = 0;
        this.iconView = null;
        this.headerView = null;
        this.placeView = null;
        this.timeView = null;
    }

    /** A check-in ticket row (MultiTicketAdapter variant 2, OtherTicketAdapter variant 3). */
    public TicketRowBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText, ImageView icon, ConstraintLayout container, int variant) {
        this.rootView = rootView;
        this.itemContainer = null;
        this.expiryView = null;
        this.nameView = null;
        this.avatarView = null;
        this.defaultTagView = null;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.icon = icon;
        this.container = container;
        this.variant = variant;
        this.iconView = null;
        this.headerView = null;
        this.placeView = null;
        this.timeView = null;
    }

    /** The non-financial transaction row: its container is the root. */
    public TicketRowBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView iconView,
            TextView headerView, TextView placeView, TextView timeView) {
        this.rootView = rootView;
        this.itemContainer = null;
        this.expiryView = null;
        this.nameView = null;
        this.avatarView = null;
        this.defaultTagView = null;
        this.firstText = null;
        this.secondText = null;
        this.thirdText = null;
        this.icon = null;
        this.container = container;
        this.variant = 0;
        this.iconView = iconView;
        this.headerView = headerView;
        this.placeView = placeView;
        this.timeView = timeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
