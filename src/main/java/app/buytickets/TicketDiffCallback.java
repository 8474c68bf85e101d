/*
 * ListAdapter diffing callback for TicketWrapper lists. It compares the same fields that
 * TicketWrapper.equals compares.
 */
package app.buytickets;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDiffCallback {
    public static final DiffUtil.ItemCallback CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            TicketWrapper ticketWrapper = (TicketWrapper) obj;
            TicketWrapper ticketWrapper2 = (TicketWrapper) obj2;
            Intrinsics.checkNotNullParameter(ticketWrapper, "oldItem");
            Intrinsics.checkNotNullParameter(ticketWrapper2, "newItem");
            return ticketWrapper2.type == ticketWrapper.type && Intrinsics.areEqual(ticketWrapper2.name, ticketWrapper.name) && Intrinsics.areEqual(ticketWrapper2.group, ticketWrapper.group) && Intrinsics.areEqual(ticketWrapper2.products, ticketWrapper.products) && ticketWrapper2.imageResource == ticketWrapper.imageResource;
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            TicketWrapper ticketWrapper = (TicketWrapper) obj;
            TicketWrapper ticketWrapper2 = (TicketWrapper) obj2;
            Intrinsics.checkNotNullParameter(ticketWrapper, "oldItem");
            Intrinsics.checkNotNullParameter(ticketWrapper2, "newItem");
            // Item identity is full value equality, so any field change makes the diff treat the
            // row as removed and a new row inserted. areContentsTheSame is only consulted for
            // equal items, so it returns true for them.
            return Intrinsics.areEqual(ticketWrapper, ticketWrapper2);
        }
    };
}
