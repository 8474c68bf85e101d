/*
 * Paged RecyclerView adapter that shows transactions as either header rows or detailed rows.
 * getItemViewType maps each item to view type 1 or 2, and onCreateViewHolder builds a
 * SummaryViewHolder or a TransactionViewHolder for that type. onBindViewHolder hands the item to
 * the holder through the shared TransactionBinder interface. TransactionDiff tells the paging
 * machinery which items changed. Each detailed row gets a click listener built from its
 * transaction and this adapter, and onItemClick starts as a no-op until a caller replaces it.
 */
package welvinia;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.paging.PagingDataAdapter;
import app.ui.binding2.TransactionHeaderBinding;
import app.util.DateTimeUtils;
import ui.binding2.ConnectionDetailsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ClickActionListener;
import app.ixmenix.ListItemType;
import app.transactions2.Transaction;
import pl.fenteto.innompa.m2go.R;

public final class TransactionAdapter extends PagingDataAdapter<Transaction, RecyclerView.ViewHolder> {
    /**
     * Public click handler slot that callers can assign; the default accepts any non-null
     * transaction and does nothing.
     */
    public Function1<? super Transaction, ?> onItemClick = TransactionAdapterNoOpCallback.INSTANCE;

    public TransactionAdapter() {
        // TransactionDiff.INSTANCE decides which items are the same, and whether their contents
        // changed, when new paging data arrives.
        super(TransactionDiff.INSTANCE);
    }

    // View type 1 is the header row (first item type), every other row uses view type 2.
    @Override
    public final int getItemViewType(int i) {
        ListItemType listItemType;
        // getItem can return null for a position whose data is not loaded yet; such a position
        // falls through to view type 2.
        Transaction transactionY = getItem(i);
        if (transactionY != null) {
            listItemType = transactionY.itemType;
        } else {
            listItemType = null;
        }
        // Example: an item whose itemType has ordinal 0 yields 1 and gets a header holder; ordinal
        // 1, or a null item, yields 2.
        return (listItemType != null && listItemType.ordinal() == 0) ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null item leaves the holder showing its freshly inflated layout. The cast below holds
        // because both holder classes created in onCreateViewHolder implement TransactionBinder.
        Transaction transactionY = getItem(i);
        if (transactionY != null) {
            ((TransactionBinder) viewHolder).bind(transactionY);
        }
        // Marks every bound holder as not recyclable, so RecyclerView does not put it back in its
        // pool for reuse at another position.
        viewHolder.setIsRecyclable(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent must be the RecyclerView itself, because the header branch casts it to
        // RecyclerView.
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        if (i == 1) {
            // View type 1 produces a header holder; every other type is built from
            // item_transaction_row.
            return new SummaryViewHolder(TransactionHeaderBinding.inflate(layoutInflaterFrom, (RecyclerView) parent));
        }
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item_transaction_row, parent, false);
        // i2 always holds the ID of the view being looked up, so when any lookup returns null the
        // exception below names that view.
        int i2 = R.id.linearLayout2;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linearLayout2);
        if (linearLayout != null) {
            i2 = R.id.transaction_cl_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.transaction_cl_container);
            if (constraintLayout != null) {
                i2 = R.id.transaction_cv_saving;
                CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_cv_saving);
                if (cardView != null) {
                    i2 = R.id.transaction_im_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_im_icon);
                    if (imageView != null) {
                        i2 = R.id.transaction_iv_arrow;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_iv_arrow);
                        if (imageView2 != null) {
                            i2 = R.id.transaction_iv_saving;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_iv_saving);
                            if (imageView3 != null) {
                                i2 = R.id.transaction_ll_cost_info;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.transaction_ll_cost_info);
                                if (linearLayout2 != null) {
                                    i2 = R.id.transaction_tv_blocked;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tv_blocked);
                                    if (textView != null) {
                                        i2 = R.id.transaction_tv_name;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tv_name);
                                        if (textView2 != null) {
                                            i2 = R.id.transaction_tv_price;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tv_price);
                                            if (textView3 != null) {
                                                i2 = R.id.transaction_tv_saving;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tv_saving);
                                                if (textView4 != null) {
                                                    i2 = R.id.transaction_tv_time;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tv_time);
                                                    if (textView5 != null) {
                                                        // Every child view looked up above was found, and
                                                        // they are passed to the binding together with the
                                                        // inflated root.
                                                        return new TransactionViewHolder(new ConnectionDetailsBinding((LinearLayout) viewInflate, linearLayout, constraintLayout, cardView, imageView, imageView2, imageView3, linearLayout2, textView, textView2, textView3, textView4, textView5));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i2 into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * Holder for header rows: bind fills the single header text from the transaction's name.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder implements TransactionBinder {
        public final TransactionHeaderBinding binding;

        public SummaryViewHolder(TransactionHeaderBinding transactionHeaderBinding) {
            super(transactionHeaderBinding.getRootLayout());
            this.binding = transactionHeaderBinding;
        }

        @Override
        public final void bind(Transaction transaction) {
            TransactionHeaderBinding transactionHeaderBinding = this.binding;
            TextView textView = transactionHeaderBinding.headerText;
            // Falls back to the nameResId string resource when name is null; when both are null,
            // the header text is set to null and shows empty.
            String str = transaction.name;
            if (str == null) {
                Number number = transaction.nameResId;
                str = number != null ? transactionHeaderBinding.getRootLayout().getContext().getString(number.intValue()) : null;
            }
            textView.setText(str);
        }
    }

    /**
     * Holder for one transaction row. bind sets the name, time, icon, price line, saving card,
     * arrow and blocked label, then the row's click listener and optional background.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder implements TransactionBinder {
        public static final int DEFAULT_VALUE = 0;
        public final ConnectionDetailsBinding binding;

        public TransactionViewHolder(ConnectionDetailsBinding connectionDetailsBinding) {
            super((LinearLayout) connectionDetailsBinding.rootLayout);
            this.binding = connectionDetailsBinding;
        }

        @Override
        public final void bind(Transaction transaction) {
            String string;
            ConnectionDetailsBinding connectionDetailsBinding = this.binding;
            TransactionAdapter transactionAdapter = TransactionAdapter.this;
            TextView textView = connectionDetailsBinding.transactionTvName;
            // Name resolution matches the header: name first, then the nameResId string, otherwise
            // null.
            String str = transaction.name;
            if (str != null) {
                string = str;
            } else {
                Number number = transaction.nameResId;
                string = number != null ? ((LinearLayout) connectionDetailsBinding.rootLayout).getContext().getString(number.intValue()) : null;
            }
            textView.setText(string);
            // Type 1 hides the time with GONE (8), so the row gives up that space; any other type
            // shows saleTime with VISIBLE (0).
            if (transaction.type == 1) {
                TextView textView2 = (TextView) connectionDetailsBinding.transactionTvTime;
                Intrinsics.checkNotNullExpressionValue(textView2, "transactionTvTime");
                textView2.setVisibility(8);
            } else {
                ((TextView) connectionDetailsBinding.transactionTvTime).setText(transaction.saleTime);
                TextView textView3 = (TextView) connectionDetailsBinding.transactionTvTime;
                Intrinsics.checkNotNullExpressionValue(textView3, "transactionTvTime");
                textView3.setVisibility(0);
            }
            ((ImageView) connectionDetailsBinding.transactionImIcon).setImageResource(transaction.icon);
            TextView textView4 = connectionDetailsBinding.transactionTvPrice;
            // The regular branch runs unless type is 1 and statusResId is null; only that
            // combination takes the blocked branch below. Example: type 1 with a statusResId set
            // is shown as a regular row.
            if (transaction.type != 1 || transaction.statusResId != null) {
                Integer num = transaction.saving;
                // The saving card appears only for a positive saving; zero, negative or null hide
                // it with GONE.
                if (num != null && num.intValue() > 0) {
                    ((TextView) connectionDetailsBinding.transactionTvSaving).setText(DateTimeUtils.formatPrice(transaction.saving.intValue(), ((LinearLayout) this.binding.rootLayout).getContext().getString(R.string.sale_ticket_price_symbol), 2));
                    CardView cardView = (CardView) connectionDetailsBinding.transactionCvSaving;
                    Intrinsics.checkNotNullExpressionValue(cardView, "transactionCvSaving");
                    cardView.setVisibility(0);
                } else {
                    CardView cardView2 = (CardView) connectionDetailsBinding.transactionCvSaving;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "transactionCvSaving");
                    cardView2.setVisibility(8);
                }
                // The regular branch shows the arrow and hides the blocked label, the reverse of
                // the blocked branch.
                ImageView imageView = (ImageView) connectionDetailsBinding.transactionIvArrow;
                Intrinsics.checkNotNullExpressionValue(imageView, "transactionIvArrow");
                imageView.setVisibility(0);
                View blockedView = connectionDetailsBinding.transactionTvBlocked;
                Intrinsics.checkNotNullExpressionValue(blockedView, "transactionTvBlocked");
                blockedView.setVisibility(8);
                // Non-sale transactions of type 0 are shown as incoming amounts.
                if (transaction.type == 0 && !Intrinsics.areEqual(transaction.saleType, "Sale")) {
                    // Example: type 0, saleType "Refund" and cost 1250 give "+" followed by the
                    // formatPrice result for 1250. A null cost makes the price text null, and the
                    // builder's content is discarded.
                    StringBuilder sb = new StringBuilder().append('+');
                    Integer num2 = transaction.cost;
                    sb.append(num2 != null ? DateTimeUtils.formatPrice(num2.intValue(), ((LinearLayout) this.binding.rootLayout).getContext().getString(R.string.sale_ticket_price_symbol), 2) : null);
                    string = num2 != null ? sb.toString() : null;
                } else {
                    // Type 0 sales, and every non-blocked type other than 0, show the formatted
                    // cost with no sign; a null cost gives null text.
                    Integer num3 = transaction.cost;
                    string = num3 != null ? DateTimeUtils.formatPrice(num3.intValue(), ((LinearLayout) this.binding.rootLayout).getContext().getString(R.string.sale_ticket_price_symbol), 2) : null;
                }
            } else {
                // Blocked transaction: the amount is only an estimate.
                ((ImageView) connectionDetailsBinding.transactionIvArrow).setVisibility(4);
                // The arrow above is set to INVISIBLE (4), which hides it but keeps its layout
                // space, unlike GONE; the blocked label is then shown.
                View blockedView2 = connectionDetailsBinding.transactionTvBlocked;
                Intrinsics.checkNotNullExpressionValue(blockedView2, "transactionTvBlocked");
                blockedView2.setVisibility(0);
                // Blocked amounts are prefixed with '~'; as in the '+' case, a null cost leaves
                // the price text null.
                StringBuilder sb2 = new StringBuilder();
                sb2.append('~');
                Integer num4 = transaction.cost;
                sb2.append(num4 != null ? DateTimeUtils.formatPrice(num4.intValue(), ((LinearLayout) this.binding.rootLayout).getContext().getString(R.string.sale_ticket_price_symbol), 2) : null);
                string = num4 != null ? sb2.toString() : null;
            }
            // string is reused here: it held the name earlier and now holds the price text.
            textView4.setText(string);
            // The click listener is rebuilt on every bind with the current transaction and this
            // adapter, passing 9 as its first argument.
            connectionDetailsBinding.linearLayout2.setOnClickListener(new ClickActionListener(9, transaction, transactionAdapter));
            // bg is an optional drawable resource ID; when it is null, the row background is left
            // as it is.
            Number number2 = transaction.bg;
            if (number2 != null) {
                int backgroundDrawableRes = number2.intValue();
                View view = connectionDetailsBinding.linearLayout2;
                Resources resources = ((LinearLayout) this.binding.rootLayout).getContext().getResources();
                // Passing null as the theme loads the drawable without applying a theme.
                view.setBackground(resources.getDrawable(backgroundDrawableRes, null));
            }
        }
    }

    /**
     * Common bind entry point that lets onBindViewHolder treat both holder kinds alike.
     */
    public interface TransactionBinder {
        void bind(Transaction transaction);
    }
}
