/*
 * Shows card images in a RecyclerView through ListWithFooterAdapter. createItemViewHolder inflates
 * item_card and wraps it in a CardViewHolder, whose bind draws one CardItemModel. Each bind picks
 * an image source, an optional white tint, an optional shadow and a background color, and draws
 * the row at adapter position 1 transparent.
 */
package app.cardsui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import ui.binding2.CardImageBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.NotImplementedError;

import pl.fenteto.innompa.m2go.R;

public final class CardListAdapter extends ListWithFooterAdapter<CardItemModel> {

    public CardListAdapter() {
        super(1);
    }

    public static final class CardViewHolder extends ItemViewHolder {
        public final CardImageBinding binding;

        public CardViewHolder(CardImageBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            CardItemModel cardModel = (CardItemModel) item;
            // A null model leaves the row as it was last bound.
            if (cardModel != null) {
                CardImageBinding binding = this.binding;

                // asset wins and is loaded asynchronously by Glide, fitted inside the view without
                // cropping and without a crossfade; image, a drawable resource id, is used only
                // when asset is null.
                if (cardModel.asset != null) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                            .with(binding.getCardView().getContext())
                            .load(cardModel.asset)
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside()))
                            .dontAnimate())
                            .into(binding.imageView);
                } else if (cardModel.image != null) {
                    ImageView imageView = binding.imageView;
                    int images = cardModel.image;
                    imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), images));
                }

                // setColorFilter with a plain color uses SRC_ATOP, so every opaque pixel of the
                // image turns white.
                if (cardModel.addTintColor) {
                    ImageView imageView = binding.imageView;
                    imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(binding.getCardView().getContext(), R.color.white));
                }

                if (cardModel.showShadow) {
                    // Sets both the view elevation and CardView's card elevation to 40; these
                    // setters take pixels, so the visible depth varies with screen density.
                    binding.getCardView().setElevation(40f);
                    binding.getCardView().setCardElevation(40f);
                }

                // At position 1 (the middle card) the background is transparent instead of the model's
                // color resource.
                if (getBindingAdapterPosition() == 1) {
                    binding.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.getCardView().getContext(), android.R.color.transparent));
                } else {
                    // color is a color resource id resolved against the card's context; an id that
                    // does not exist makes getColor throw.
                    binding.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.getCardView().getContext(), cardModel.color));
                }
            }
        }
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        // Inflated against the parent so it gets matching layout params, but not attached, because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        // The image child is found by this ID; if the layout lacks it, the exception below names
        // the resource.
        int i = com.facebook.stetho.R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(i)));
        }

        // The layout's root must itself be a CardView, or this cast throws.
        CardView cardView = (CardView) view;
        return new CardViewHolder(new CardImageBinding(cardView, imageView, 1));
    }
}
