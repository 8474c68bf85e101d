/*
 * Holds one shared DiffUtil callback that TicketRowAdapter uses to compare ticket lists.
 */
package app.transaction.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.transactions2.Transaction;

import java.util.Objects;

public final class TicketDiff {

    public static final DiffUtil.ItemCallback<Transaction.Ticket> CALLBACK = new TicketDiffCallback();

    public static class TicketDiffCallback extends DiffUtil.ItemCallback<Transaction.Ticket> {

        @Override
        public final boolean areItemsTheSame(@NonNull Transaction.Ticket oldItem, @NonNull Transaction.Ticket newItem) {
            // The item identity needs both id and name to be equal; Objects.equals treats two
            // nulls as equal, so two tickets with null ids and the same name count as the same
            // item.
            return Objects.equals(oldItem.id, newItem.id) && Objects.equals(oldItem.name, newItem.name);
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Transaction.Ticket oldItem, @NonNull Transaction.Ticket newItem) {
            // The contents compare through Ticket.equals, so any field that equals covers will
            // trigger a rebind.
            return Objects.equals(oldItem, newItem);
        }
    }
}
