/*
 * Holds a CardView root and the ImageView inside it for view-binding callers. getRoot, CardView
 * and getCardView all end at the cardView field, because every switch branch returns it, so
 * variant never changes the result.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    public final int variant;

    public final CardView cardView;

    public final ImageView imageView;

    /**
     * The caller picks variant and nothing here checks it.
     */
    public CardImageBinding(CardView cardView, ImageView imageView, int variant) {
        this.variant = variant;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public final CardView CardView() {
        switch (variant) {
          case 0: return cardView;
          default: return cardView;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return CardView();
          default: return CardView();
        }
    }

    public final CardView getCardView() {
        return CardView();
    }
}
