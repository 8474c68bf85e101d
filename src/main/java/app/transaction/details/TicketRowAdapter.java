/*
 * Shows the tickets of a transaction: createItemViewHolder inflates item_transaction_ticket_row
 * and binds its image, group and text views into a MultiLayoutBinding, and
 * TicketRowViewHolder.bind fills them with the icon, name, unique identifier and formatted cost of
 * a Transaction.Ticket. List changes are diffed with TicketDiff.CALLBACK. Both header and footer
 * holder factories return null.
 */
package app.transaction.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import attachment.ItemViewInflater;

import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.transactions2.Transaction;
import app.util.DateTimeUtils;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.MultiLayoutBinding;

public final class TicketRowAdapter extends DiffFooterAdapter<Transaction.Ticket> {

    public TicketRowAdapter() {
        // Uses the shared TicketDiff callback, so updates match tickets by id and name.
        super(1, TicketDiff.CALLBACK);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        View inflate = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_transaction_ticket_row, parent, false);

        // i tracks the id being looked up, so the exception can name the first missing child; the
        // checks run in order and stop at the first null.
        int i = R.id.transaction_ticket_row_iv;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_iv);
        if (imageView != null) {
            i = R.id.transaction_ticket_row_tv_cost;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_tv_cost);
            if (textView != null) {
                i = R.id.transaction_ticket_row_tv_git;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_tv_git);
                if (textView2 != null) {
                    i = R.id.transaction_ticket_row_tv_git_group;
                    Group group = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_tv_git_group);
                    if (group != null) {
                        i = R.id.transaction_ticket_row_tv_git_label;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_tv_git_label);
                        if (textView3 != null) {
                            i = R.id.transaction_ticket_row_tv_name;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.transaction_ticket_row_tv_name);
                            if (textView4 != null) {
                                return new TicketRowViewHolder(
                                    new MultiLayoutBinding(
                                        (ConstraintLayout) inflate,
                                        imageView,
                                        textView,
                                        textView2,
                                        group,
                                        textView3,
                                        textView4,
                                        17
                                    )
                                );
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

    public final class TicketRowViewHolder extends ItemViewHolder {
        public final MultiLayoutBinding binding;

        public TicketRowViewHolder(MultiLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            // Items arrive as Object and are cast to Ticket; a null item returns before any view
            // is touched, so a recycled row keeps the previous ticket's contents.
            Transaction.Ticket ticket = (Transaction.Ticket) item;
            MultiLayoutBinding binding = this.binding;
            if (ticket == null) {
                return;
            }
            // When the icon is null the image is left as it was, so a recycled row can still show
            // the icon of the ticket bound before it.
            Number icon = ticket.icon;
            if (icon != null) {
                int iconId = icon.intValue();
                ((ImageView) binding.primaryView).setImageResource(iconId);
            }
            ((TextView) binding.labelView).setText(ticket.name);
            ((TextView) binding.tertiaryView).setText(ticket.transactionUniqueIdentifier);
            TextView textView = (TextView) binding.titleView;
            // price stays null when cost is null, and setting null text clears any price left from
            // an earlier bind.
            String price = null;
            Integer cost = ticket.cost;
            if (cost != null) {
                // Formats the integer cost with the price symbol read from the row's context
                // resources.
                price = DateTimeUtils.formatPrice(
                    cost.intValue(),
                    binding.asConstraintLayout().getContext().getString(R.string.sale_ticket_price_symbol),
                    2
                );
            }
            textView.setText(price);
        }
    }
}
