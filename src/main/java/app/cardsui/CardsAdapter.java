/*
 * RecyclerView adapter over EmvcardsResponse.Item that builds three kinds of holder: header, rows
 * and footer. Each holder inflates a layout and binds its required child views by ID, failing fast
 * with a NullPointerException that names the first missing view. The header binds nothing. Each
 * row fills in the card's description, a formatted expiry, an image loaded with Glide and a
 * default tag. The footer is clickable and shows its separator only while the adapter holds items.
 * The holders are inner classes that read the adapter's items and pass the adapter to their click
 * dispatchers, so they exist only through an adapter instance.
 */
package app.cardsui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.ui.ClickDispatcher;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.support.OnClickDispatcher;
import app.ui.binding2.TicketRowBinding;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;

import ui.binding2.GenericLayoutBinding;
import ui.binding2.MultiLayoutBinding;

import androidx.viewbinding.ViewBindings;

public final class CardsAdapter extends ListWithFooterAdapter<EmvcardsResponse.Item> {
    /**
     * Public and mutable so a screen can replace it; it starts as a shared no-op, so invoking it
     * before assignment does nothing.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick = DefaultAddAction.INSTANCE;
    /**
     * Per-card handler whose default accepts any non-null item and does nothing.
     */
    public kotlin.jvm.functions.Function1<? super EmvcardsResponse.Item, kotlin.Unit> onItemClick = DefaultItemAction.INSTANCE;

    public CardsAdapter() {
        super(3);
    }

    @Override
    public ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        View inflated = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_cards_footer, parent, false);
        // Required children are looked up in turn, and the first one absent stops creation with
        // its resource name in the message; for example, a layout lacking only the separator
        // passes three checks and fails at the fourth.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflated, R.id.barrier);
        if (barrier != null) {
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(inflated, R.id.bottom_barrier);
            if (bottomBarrier != null) {
                ImageView addIcon = (ImageView) ViewBindings.findChildViewById(inflated, R.id.cards_footer_iv_add);
                if (addIcon != null) {
                    View separator = ViewBindings.findChildViewById(inflated, R.id.cards_footer_separator);
                    if (separator != null) {
                        TextView addDescription = (TextView) ViewBindings.findChildViewById(inflated, R.id.cards_footer_tv_add_description);
                        if (addDescription != null) {
                            TextView addTitle = (TextView) ViewBindings.findChildViewById(inflated, R.id.cards_footer_tv_add_title);
                            if (addTitle != null) {
                                // The binding takes the root as a ConstraintLayout, so a footer
                                // layout with a different root type fails here with
                                // ClassCastException.
                                MultiLayoutBinding multiBinding = new MultiLayoutBinding((ConstraintLayout) inflated, barrier, bottomBarrier, addIcon, separator, addDescription, addTitle, 16);
                                return new FooterViewHolder(multiBinding);
                            } else {
                                int missingId = R.id.cards_footer_tv_add_title;
                                // getResourceName turns the numeric ID into its package:type/name
                                // form for the message.
                                String resName = inflated.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resName));
                            }
                        } else {
                            int missingId = R.id.cards_footer_tv_add_description;
                            String resName = inflated.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }
                    } else {
                        int missingId = R.id.cards_footer_separator;
                        String resName = inflated.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resName));
                    }
                } else {
                    int missingId = R.id.cards_footer_iv_add;
                    String resName = inflated.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resName));
                }
            } else {
                int missingId = R.id.bottom_barrier;
                String resName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
        } else {
            int missingId = R.id.barrier;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }

    @Override
    public ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        View inflated = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_cards_header, parent, false);
        // A null root is rejected with the message rootView; otherwise the same LinearLayout is
        // handed to the binding in both view positions.
        if (inflated != null) {
            LinearLayout layout = (LinearLayout) inflated;
            GenericLayoutBinding binding = new GenericLayoutBinding(8, layout, layout);
            return new HeaderViewHolder(binding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ItemViewHolder createItemViewHolder(RecyclerView parent) {
        View inflated = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_cards_row, parent, false);
        // The cast happens before any child lookup, so a root of another type fails here rather
        // than with the missing-view message.
        ConstraintLayout layout = (ConstraintLayout) inflated;
        // Five children are required, checked in this order: description, name, avatar, arrow,
        // default tag.
        TextView membershipValue = (TextView) ViewBindings.findChildViewById(inflated, R.id.cards_item_tv_description);
        if (membershipValue != null) {
            TextView membershipLabel = (TextView) ViewBindings.findChildViewById(inflated, R.id.cards_item_tv_name);
            if (membershipLabel != null) {
                ImageView logoView = (ImageView) ViewBindings.findChildViewById(inflated, R.id.cards_iv_avatar);
                if (logoView != null) {
                    ImageView arrowView = (ImageView) ViewBindings.findChildViewById(inflated, R.id.cards_profile_iv_arrow);
                    if (arrowView != null) {
                        TextView priceValue = (TextView) ViewBindings.findChildViewById(inflated, R.id.cards_tv_default_item);
                        if (priceValue != null) {
                            TicketRowBinding ticketBinding = new TicketRowBinding(layout, layout, membershipValue, membershipLabel, logoView, priceValue);
                            return new RowViewHolder(ticketBinding);
                        } else {
                            int missingId = R.id.cards_tv_default_item;
                            String resName = inflated.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }
                    } else {
                        int missingId = R.id.cards_profile_iv_arrow;
                        String resName = inflated.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resName));
                    }
                } else {
                    int missingId = R.id.cards_iv_avatar;
                    String resName = inflated.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resName));
                }
            } else {
                int missingId = R.id.cards_item_tv_name;
                String resName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
        } else {
            int missingId = R.id.cards_item_tv_description;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }

    /**
     * Footer holder keeping the view set found in createFooterViewHolder.
     */
    public final class FooterViewHolder extends ItemViewHolder {
        public final MultiLayoutBinding binding;

        public FooterViewHolder(MultiLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(Object item) {
            View itemView = this.itemView;
            // setOnClickListener replaces any previous listener, so repeated binds never stack
            // handlers.
            itemView.setOnClickListener(new ClickDispatcher(8, CardsAdapter.this));
            View separator = (View) binding.inputField;
            Intrinsics.checkNotNullExpressionValue(separator, "binding.cardsFooterSeparator");
            boolean shouldShow = CardsAdapter.this.items.size() > 0;
            // GONE rather than INVISIBLE, so with zero items the separator also gives up its space
            // in the layout.
            separator.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    public final class HeaderViewHolder extends ItemViewHolder {

        public HeaderViewHolder(GenericLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            // The header has nothing to bind
        }
    }

    public final class RowViewHolder extends ItemViewHolder {
        public final TicketRowBinding binding;

        public RowViewHolder(TicketRowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(Object item) {
            EmvcardsResponse.Item emv = (EmvcardsResponse.Item) item;
            if (emv != null) {
                ConstraintLayout clickTarget = binding.itemContainer;
                // The listener carries both the adapter and this card, replacing the listener of
                // whichever card the view showed before.
                clickTarget.setOnClickListener(new OnClickDispatcher(28, CardsAdapter.this, emv));

                TextView nameView = binding.nameView;
                nameView.setText(emv.getEmvCardDesc());

                TextView expiryView = binding.expiryView;
                Context ctx = binding.getRoot().getContext();
                Integer month = emv.getExpiryMonth();
                // Zero-pads to two digits: 7 becomes "07" and 12 stays "12"; a null month gives an
                // empty string.
                String monthStr = month != null ? (month.intValue() < 10 ? "0" + month : String.valueOf(month)) : "";
                // The year keeps its last two digits; a null year gives an empty string, like the
                // month.
                String yearStr = emv.getExpiryYear() != null ? kotlin.text.StringsKt.takeLast(String.valueOf(emv.getExpiryYear()), 2) : "";
                // Both parts go in as format arguments of cards_item_expire, so that string's
                // placeholders decide their order and separator.
                String text = ctx.getString(R.string.cards_item_expire, new Object[]{monthStr, yearStr});
                expiryView.setText(text);

                // Loads this card's asset into the avatar with animation turned off.
                com.bumptech.glide.RequestBuilder req = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(emv.getAsset()).dontAnimate();
                req.into(binding.avatarView);

                TextView defaultView = binding.defaultTagView;
                Intrinsics.checkNotNullExpressionValue(defaultView, "cardsTvDefaultItem");
                // Shown only for the default card, and removed from the layout otherwise.
                boolean visible = emv.getDefaultTag();
                defaultView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
