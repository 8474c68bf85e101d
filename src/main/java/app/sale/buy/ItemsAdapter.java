/*
 * Lists profile and tariff pairs as rows with a title, a price and plus and minus buttons, and
 * keeps the count chosen for each pair in items. Each row is inflated from additional_ticket_item
 * and bound with the profile description and with the price that ProductRepository gives for the
 * adapter's eventId and the row's tariff. Clicks go to QuantityClickListener. It finds or adds the
 * row's ItemQuantity through one of the two lookup methods, changes its count and passes items to
 * quantityListener.
 */
package app.sale.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import app.list2.ListViewHolder;
import app.list2.ListWithFooterAdapter;
import app.util.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.sale.Price;
import app.sale.Profile;
import app.sale.Tariff;
import text.IntStringBuilderFinisher;
import androidx.viewbinding.ViewBindings;
import attachment.ItemViewInflater;
import menu.MenuNavigator;
import pl.fenteto.innompa.m2go.R;
import sale.repository.ProductRepository;
import ui.binding2.MultiStateBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemsAdapter extends ListWithFooterAdapter<Pair<? extends Profile, ? extends Tariff>> {
    /**
     * Passed with each row's tariff id to ProductRepository.getSalesByLanguage to find the price
     * shown.
     */
    public final int eventId;

    /**
     * May be null; QuantityClickListener then changes counts without notifying anyone.
     */
    public final QuantityChangeListener quantityListener;

    public final String currency;

    public final ProductRepository productRepository;

    /**
     * Its isCarrierAllowed("skup") answer decides whether QuantityClickListener keys entries by
     * profile code or by profile id.
     */
    public final MenuNavigator menuNavigator;

    /**
     * Holds one ItemQuantity per profile touched by a click, in order of first click. Entries are
     * never removed here, so a count brought back to 0 stays in the list passed to the listener.
     */
    public final ArrayList items = new ArrayList();

    public ItemsAdapter(int eventId, QuantityChangeListener quantityListener, String currency, ProductRepository productRepository, MenuNavigator menuNavigator) {
        super(1);
        this.eventId = eventId;
        this.quantityListener = quantityListener;
        this.currency = currency;
        this.productRepository = productRepository;
        this.menuNavigator = menuNavigator;
    }

    // Returns the entry whose profile has the given id, adding a new one if none exists.
    public static final ItemsAdapter.ItemQuantity getOrCreateByItemId(ItemsAdapter $this, int itemId, Pair item) {
        // Scans in insertion order and the first entry whose profile id equals itemId wins;
        // entries with a null id never match. A new entry wraps the given pair at quantity 0, and
        // the stored object itself is returned, so a change to its quantity shows up in items.
        ItemQuantity found = null;
        Iterator iterator = $this.items.iterator();
        while (iterator.hasNext()) {
            final ItemQuantity entry = (ItemQuantity) iterator.next();
            final Integer tariffProfileId = entry.item.getFirst().tariffProfileId;
            if (tariffProfileId != null && tariffProfileId.intValue() == itemId) {
                found = entry;
                break;
            }
        }
        if (found == null) {
            found = new ItemsAdapter.ItemQuantity(item);
            $this.items.add(found);
        }
        return found;
    }

    // Returns the entry whose profile has the given code, adding a new one if none exists.
    public static final ItemsAdapter.ItemQuantity getOrCreateBySku(ItemsAdapter $this, String sku, Pair item) {
        ItemQuantity found = null;
        Iterator iterator = $this.items.iterator();
        while (iterator.hasNext()) {
            final ItemQuantity entry = (ItemQuantity) iterator.next();
            // areEqual treats two nulls as equal, so a null code matches only a null sku.
            // Otherwise this works like getOrCreateByItemId: it returns the stored entry or
            // appends a new one at quantity 0.
            if (Intrinsics.areEqual(entry.item.getFirst().tProfileCode, sku)) {
                found = entry;
                break;
            }
        }
        if (found == null) {
            found = new ItemsAdapter.ItemQuantity(item);
            $this.items.add(found);
        }
        return found;
    }

    @Override
    public final ListViewHolder createHeaderViewHolder(RecyclerView parent) {
        return null;
    }

    @Override
    public final ListViewHolder createFooterViewHolder(RecyclerView parent) {
        return null;
    }

    @Override
    public final ListViewHolder createItemViewHolder(RecyclerView parent) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.additional_ticket_item, parent, false);
        // id always holds the last view looked up, so when a lookup returns null the exception
        // names that view. For example, a layout without the price view fails with the resource
        // name of additional_ticket_price.
        int id = R.id.additional_ticket_amount;
        TextView amountView = (TextView) ViewBindings.findChildViewById(view, R.id.additional_ticket_amount);
        if (amountView != null) {
            id = R.id.additional_ticket_amount_minus;
            ImageView minusView = (ImageView) ViewBindings.findChildViewById(view, R.id.additional_ticket_amount_minus);
            if (minusView != null) {
                id = R.id.additional_ticket_amount_plus;
                ImageView plusView = (ImageView) ViewBindings.findChildViewById(view, R.id.additional_ticket_amount_plus);
                if (plusView != null) {
                    id = R.id.additional_ticket_price;
                    TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.additional_ticket_price);
                    if (priceView != null) {
                        id = R.id.additional_ticket_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.additional_ticket_title);
                        if (titleView != null) {
                            id = R.id.barrier;
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
                            if (barrier != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                final MultiStateBinding multiStateBinding = new MultiStateBinding(layout, amountView, minusView, plusView, priceView, titleView, barrier, layout);
                                return new ItemViewHolder(multiStateBinding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form, which is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ItemViewHolder extends ListViewHolder {
        public final MultiStateBinding binding;

        public ItemViewHolder(MultiStateBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * Both click listeners are made again on each bind with the current pair and this holder,
         * so a recycled row changes the item it now shows: the imageView gets kind 0 (minus) and
         * the contentCard gets kind 1.
         */
        @Override
        public final void bind(Object item) {
            // A null pair binds a blank title, looks up the price with tariff id 0 and gets click
            // listeners that do nothing.
            final Pair pair = (Pair) item;
            final MultiStateBinding binding = this.binding;
            final ItemsAdapter itemsAdapter = ItemsAdapter.this;
            final TextView buttonOne = (TextView) binding.buttonOne;
            Profile profile;
            String tariffProfileDescription;
            if (pair != null && (profile = (Profile) pair.getFirst()) != null) {
                tariffProfileDescription = profile.tariffProfileDescription;
            } else {
                tariffProfileDescription = null;
            }
            buttonOne.setText(tariffProfileDescription);
            // The count text starts at 0 on every bind; the stored ItemQuantity for this pair is
            // not read here.
            binding.titleText.setText("0");
            final TextView footerView = (TextView) binding.footerView;
            final ProductRepository productRepository = itemsAdapter.productRepository;
            final int eventId = itemsAdapter.eventId;
            Tariff tariff;
            Integer tariffIdValue;
            int tariffId;
            if (pair != null && (tariff = (Tariff) pair.getSecond()) != null && (tariffIdValue = tariff.tariffId) != null) {
                tariffId = tariffIdValue;
            } else {
                tariffId = 0;
            }
            Price price = ProductRepository.getSalesByLanguage(productRepository, eventId, tariffId);
            Integer amountValue;
            int amount;
            if (price != null && (amountValue = price.amount) != null) {
                amount = amountValue;
            } else {
                amount = 0;
            }
            // A missing price or amount counts as 0, and an amount of 0 or less leaves the price
            // text empty instead of formatting it.
            footerView.setText(amount <= 0 ? "" : DateTimeUtils.formatPrice(amount, itemsAdapter.currency, 2));
            ((ImageView) binding.imageView).setOnClickListener(new QuantityClickListener(pair, itemsAdapter, this, 0));
            ((ImageView) binding.contentCard).setOnClickListener(new QuantityClickListener(pair, itemsAdapter, this, 1));
        }
    }

    /**
     * Pairs one profile and tariff with its selected count, which QuantityClickListener keeps
     * between 0 and 10.
     */
    public static final class ItemQuantity {
        public final Pair<Profile, Tariff> item;
        public int quantity;

        public ItemQuantity(Pair item) {
            this.item = item;
            this.quantity = 0;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("ItemQuantity(item=");
            sb.append(this.item);
            sb.append(", quantity=");
            final char c2 = ')';
            return IntStringBuilderFinisher.finish(sb, quantity, c2);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemsAdapter.ItemQuantity)) {
                return false;
            }
            final ItemQuantity itemQuantity = (ItemQuantity) other;
            if (!Intrinsics.areEqual(this.item, itemQuantity.item)) {
                return false;
            }
            return quantity == itemQuantity.quantity;
        }

        @Override
        public final int hashCode() {
            // Combines both fields; for example, an item hash of 7 with quantity 2 gives 7 * 31 +
            // 2 = 219. Because quantity is mutable, the hash changes with each click that changes
            // the count.
            final int result = this.item.hashCode() * 31;
            return Integer.hashCode(quantity) + result;
        }
    }
}
