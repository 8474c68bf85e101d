/*
 * Shows DiscountData items as selectable card rows in a RecyclerView. createItemViewHolder
 * inflates the row and collects its views into a MultiStateBinding. bind then decides whether the
 * row shows as selected, fills in the document details and attaches DiscountRowClickListener
 * instances, which pass the chosen item to the DiscountListener. The public isBinding flag is
 * shared with those listeners so that clicks during a bind are ignored. No header or footer rows
 * are created.
 */
package app.documents.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.AppHelpers;
import app.data.discount.DiscountData;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.MultiStateBinding;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

public final class DiscountAdapter extends ListWithFooterAdapter<DiscountData> {
    public final DiscountListener listener;
    /**
     * True only while a bind is running. DiscountRowClickListener drops clicks while it is set.
     */
    public boolean isBinding;

    public DiscountAdapter(DiscountListener listener) {
        super(1);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View inflate = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_discount_row, recyclerView, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.discount_container;
        Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.discount_container);
        if (group != null) {
            // The layout root is the CardView, and it fills three slots of the binding.
            CardView cardView = (CardView) inflate;
            i = R.id.discount_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.discount_name);
            if (textView != null) {
                i = R.id.discount_radio_button;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.discount_radio_button);
                if (radioButton != null) {
                    i = R.id.discount_tv_document_type;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.discount_tv_document_type);
                    if (textView2 != null) {
                        i = R.id.iv_discount_document;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_discount_document);
                        if (imageView != null) {
                            i = R.id.valid_to;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.valid_to);
                            if (textView3 != null) {
                                // bind later uses actionView as the valid-to line, footerView as
                                // the document line and contentView as the details group.
                                MultiStateBinding binding = new MultiStateBinding(cardView, group, cardView, textView, radioButton, textView2, imageView, textView3);
                                return new DiscountViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Returns no footer holder; 246 does the same for headers.
        return null;
    }

    @Override
    public ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    public final class DiscountViewHolder extends ItemViewHolder {
        public final MultiStateBinding binding;
        /**
         * Captured once per holder, so a reused row that was turned red for an expired document
         * can go back to its normal colors.
         */
        private final ColorStateList defaultValidToColors;

        public DiscountViewHolder(MultiStateBinding multiStateBinding) {
            super(multiStateBinding);
            this.binding = multiStateBinding;
            this.defaultValidToColors = ((TextView) multiStateBinding.actionView).getTextColors();
        }

        @Override
        public void bind(Object obj) {
            DiscountData item = (DiscountData) obj;
            DiscountAdapter adapter = DiscountAdapter.this;
            // Set before any view changes, so listeners triggered by setChecked or setText during
            // the bind see it as true.
            adapter.isBinding = true;
            MultiStateBinding binding = this.binding;
            TextView titleText = binding.titleText;
            String text = null;
            titleText.setText(item != null ? item.discountName : null);
            ImageView imageView = (ImageView) binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivDiscountDocument");
            // The document icon shows only for a real id, meaning non-null and not -1.
            AppHelpers.setVisible(imageView, item != null && item.discountId != null && item.discountId.intValue() != -1);
            // an item without a real id is only preselected when it is the single item with an id
            boolean areEqual = false;
            // A null item or null id is never selected, and any other real id always is. For id -1
            // the check counts items with a non-null id, this one included. Example: ids [-1,
            // null] give a count of 1, so the row is checked; ids [-1, 5] give 2, so it is not.
            if (item != null && item.discountId != null) {
                if (item.discountId.intValue() == -1) {
                    ArrayList<DiscountData> withId = new ArrayList<>();
                    for (DiscountData discount : adapter.items) {
                        if (discount.discountId != null) {
                            withId.add(discount);
                        }
                    }
                    areEqual = withId.size() == 1;
                } else {
                    areEqual = true;
                }
            }
            // In the selected state the card's click listener is removed, so tapping it again does
            // nothing. Only the document icon gets a mode-1 listener, and only for a real id.
            if (areEqual) {
                ((RadioButton) this.binding.checkButton).setChecked(true);
                ((CardView) this.binding.buttonOne).setOnClickListener(null);
                View container = this.binding.contentCard;

                Context context = ((CardView) this.binding.rootGroup).getContext();

                container.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_document_type_item));

                // discountId is known to be non-null here, so this only separates real ids from
                // -1. The -1 row hides its details group.
                if (item.discountId == null || item.discountId.intValue() != -1) {
                    ((Group) this.binding.contentView).setVisibility(0);
                    // With no document type, a no-document message is shown and the valid-to line
                    // is hidden.
                    if (item.documentType == null) {
                        ((TextView) this.binding.footerView).setText(((CardView) this.binding.rootGroup).getContext().getString(R.string.discount_no_document_set));
                        ((TextView) this.binding.actionView).setVisibility(8);
                    } else {
                        // Expired documents get red valid-to text. Every other case restores the
                        // captured colors, so a reused holder carries no red over.
                        if (Intrinsics.areEqual(item.isExpired, Boolean.TRUE)) {
                            ((TextView) this.binding.actionView).setTextColor(ContextCompat.getColor(((CardView) this.binding.rootGroup).getContext(), R.color.red));
                        } else {
                            ((TextView) this.binding.actionView).setTextColor(this.defaultValidToColors);
                        }
                        ((TextView) this.binding.actionView).setVisibility(0);
                        // Only the last four characters of the document number are shown. Example:
                        // "AB123456" becomes "3456", while a number of four or fewer characters,
                        // or null, is passed through as is.
                        if ((item.numberOfDoc != null ? item.numberOfDoc.length() : 0) > 4) {
                            String str = item.numberOfDoc;
                            if (str != null) {
                                String substring = str.substring(str.length() - 4);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                text = substring;
                            }
                        } else {
                            text = item.numberOfDoc;
                        }
                        ((TextView) this.binding.footerView).setText(((CardView) this.binding.rootGroup).getContext().getString(R.string.discount_document_template, item.documentType, text));
                        ((TextView) this.binding.actionView).setText(((CardView) this.binding.rootGroup).getContext().getString(R.string.discount_document_valid_to_template, item.validTo));
                    }
                    ((ImageView) this.binding.imageView).setOnClickListener(new DiscountRowClickListener(adapter, item));
                } else {
                    ((Group) this.binding.contentView).setVisibility(8);
                }
            } else {
                // In the unselected state the background is transparent and the details are
                // hidden. A tap on the whole card selects the item through a mode-0 listener,
                // which ignores a null item.
                View card = this.binding.contentCard;

                Context context = ((CardView) this.binding.rootGroup).getContext();

                card.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_document_type_item_tranparent));
                ((Group) this.binding.contentView).setVisibility(8);
                ((RadioButton) this.binding.checkButton).setChecked(false);
                ((CardView) this.binding.buttonOne).setOnClickListener(new DiscountRowClickListener(item, adapter));
            }
            // Only a checked radio stays enabled, so an unselected row's radio cannot be toggled
            // directly and selection goes through the card.
            RadioButton radioButton = (RadioButton) this.binding.checkButton;
            radioButton.setEnabled(radioButton.isChecked());
            ((RadioButton) this.binding.checkButton).setOnClickListener(new ClickDispatcher(0, binding));
            // Cleared last, so clicks are accepted again only after the row is fully set up.
            adapter.isBinding = false;
        }
    }
}
