package ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_carries_row, one carrier of the carriers list; the adapter looks the
 * views up itself and passes them in (the row layout is also the root).
 */
public final class CarrierItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rowLayout;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView avatarImage;
    public final ImageView lockedImage;

    public CarrierItemBinding(ConstraintLayout rootView, ConstraintLayout rowLayout, TextView descriptionText,
            TextView nameText, ImageView avatarImage, ImageView lockedImage) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.lockedImage = lockedImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
