/*
 * Lists the validation pairs of a transaction. Each row inflates item_transaction_validation_row
 * into a ScreenBinding, and bind shows the start validation's line, stop name and time, tints the
 * card by the start's line type, and shows either the stop name or an italic end-of-route text in
 * a neutral color. Each holder records the card color and the stop text style when it is created,
 * so bind can restore them on recycled rows. Clicking a row passes the adapter and its item to a
 * ClickActionListener. Header and footer holder factories return null.
 */
package app.transaction.details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import attachment.ItemViewInflater;

import app.ixmenix.AppHelpers;
import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.model.ticket.CheckType;
import app.transactions2.Transaction;
import app.ui.ClickActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.ScreenBinding;

public final class ValidationRowAdapter extends DiffFooterAdapter<Transaction.ValidationPair> {
    /**
     * Public and replaceable; it starts as the shared no-op handler.
     */
    public Function1<? super Transaction.ValidationPair, Unit> onItemClick = NoOpItemClickHandler.INSTANCE;

    public ValidationRowAdapter() {
        // Uses the shared ValidationDiff callback, so pairs match when their start ids or their
        // stop ids are equal.
        super(1, ValidationDiff.CALLBACK);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        View inflate = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_transaction_validation_row, parent, false);

        // i tracks the id being looked up, so the exception can name the first missing child; the
        // checks run in order and stop at the first null.
        int i = R.id.transaction_validations_cl_card;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_cl_card);
        if (constraintLayout != null) {
            i = R.id.transaction_validations_cv;
            CardView cardView = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_cv);
            if (cardView != null) {
                i = R.id.transaction_validations_iv_arrow;
                ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_iv_arrow);
                if (imageView != null) {
                    i = R.id.transaction_validations_iv_arrow_stop;
                    ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_iv_arrow_stop);
                    if (imageView2 != null) {
                        i = R.id.transaction_validations_ll_stop;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_ll_stop);
                        if (linearLayout != null) {
                            i = R.id.transaction_validations_tv_number;
                            TextView textView = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_tv_number);
                            if (textView != null) {
                                i = R.id.transaction_validations_tv_start;
                                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_tv_start);
                                if (textView2 != null) {
                                    i = R.id.transaction_validations_tv_stop;
                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_tv_stop);
                                    if (textView3 != null) {
                                        i = R.id.transaction_validations_tv_time;
                                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.transaction_validations_tv_time);
                                        if (textView4 != null) {
                                            return new ValidationRowViewHolder(
                                                new ScreenBinding(
                                                    (ConstraintLayout) inflate,
                                                    constraintLayout,
                                                    cardView,
                                                    imageView,
                                                    imageView2,
                                                    linearLayout,
                                                    textView,
                                                    textView2,
                                                    textView3,
                                                    textView4
                                                )
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and it names the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        // Returns null; this adapter builds no footer holder.
        return null;
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        // Returns null; this adapter builds no header holder.
        return null;
    }

    public final class ValidationRowViewHolder extends ItemViewHolder {
        public final ScreenBinding binding;
        public static final int DEFAULT_FLAGS = 0;
        /**
         * These defaults are read in the constructor from the freshly inflated views, before any
         * bind changes them; bind uses them to undo the styling of a previous item.
         */
        private final ColorStateList defaultCardColor;
        private final ColorStateList defaultStopColors;
        private final Typeface defaultStopTypeface;
        private final int defaultStopPaintFlags;

        public ValidationRowViewHolder(ScreenBinding binding) {
            super(binding);
            this.binding = binding;
            // The card's background color is captured here so bind can reset the tint.
            this.defaultCardColor = ((CardView) binding.primaryView).getCardBackgroundColor();
            TextView stopView = (TextView) binding.extraView;
            // The stop view's colors, typeface and paint flags are captured together so bind can
            // restore all three at once.
            this.defaultStopColors = stopView.getTextColors();
            this.defaultStopTypeface = stopView.getTypeface();
            this.defaultStopPaintFlags = stopView.getPaintFlags();
        }

        @Override
        public final void bind(Object item) {
            Transaction.ValidationPair validationPair = (Transaction.ValidationPair) item;
            ScreenBinding binding = this.binding;
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // before.
            if (validationPair == null) {
                return;
            }
            TextView textView = (TextView) binding.titleView;
            Transaction.ValidationPair.Validation start = validationPair.start;
            // When start is null, the title, subtitle and action texts are all set to null, which
            // clears them.
            textView.setText(start != null ? start.line : null);
            ((TextView) binding.subtitleView).setText(validationPair.start != null ? validationPair.start.stopName : null);
            ((TextView) binding.actionView).setText(validationPair.start != null ? validationPair.start.time : null);
            CardView cardView = (CardView) binding.primaryView;
            // Resets the tint first, so a row recycled from a colored pair does not keep that
            // color when the new start has no line type.
            cardView.setCardBackgroundColor(defaultCardColor);
            Transaction.ValidationPair.Validation start1 = validationPair.start;
            if (start1 != null) {
                String lineType = start1.lineType;
                if (lineType != null) {
                    Context context = binding.asConstraintLayout().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    // Maps the line type string to a color through AppHelpers, using the CheckType
                    // class and the row's context.
                    int transportColor = AppHelpers.transportColor(Reflection.getOrCreateKotlinClass(CheckType.class),
                        lineType, context);
                    cardView.setCardBackgroundColor(transportColor);
                }
            }
            TextView textView2 = (TextView) binding.extraView;
            Transaction.ValidationPair.Validation stop = validationPair.stop;
            // Only a stop with a non-null id is shown by name; a stop object whose id is null
            // takes the else branch just like a missing stop.
            if ((stop != null ? stop.id : null) != null) {
                // Restores the stored flags, colors and typeface, because an earlier bind of this
                // recycled row may have taken the else branch and changed them.
                textView2.setPaintFlags(defaultStopPaintFlags);
                textView2.setTextColor(defaultStopColors);
                textView2.setTypeface(defaultStopTypeface);
                textView2.setText(stop.stopName);
            } else {
                // The OR adds bit 8 to the current flags; because the other branch restores the
                // stored flags, repeated binds add nothing beyond that bit.
                textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                textView2.setText(binding.asConstraintLayout().getContext().getString(R.string.dynamic_details_to_end_route));
                textView2.setTextColor(
                    ContextCompat.getColor(
                        binding.asConstraintLayout().getContext(),
                        R.color.neutral_600
                    )
                );
                // Applies the italic style to the view's current typeface, rather than replacing
                // the typeface family.
                textView2.setTypeface(textView2.getTypeface(), Typeface.ITALIC);
            }
            // A new listener is set on every bind and captures the current item, so a recycled row
            // reports the item it now shows, not the one it showed before.
            binding.asConstraintLayout().setOnClickListener(new ClickActionListener(8, ValidationRowAdapter.this, item));
        }
    }
}
