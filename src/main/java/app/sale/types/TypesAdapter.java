/*
 * Shows product types as a list that mixes header rows and ticket rows. getItemViewType maps an
 * item whose type has ordinal 0 to view type 1 and everything else to 2. onCreateViewHolder routes
 * both to createViewHolder, which inflates a header for 1 and a ticket row for any other type.
 * Each holder's bind fills its views from the ProductType at that position. Ticket rows show an
 * icon from the TicketIconResolver, the title and a formatted price, and attach a click handler
 * holding the adapter and the item.
 */
package app.sale.types;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.ListItemType;
import app.list2.BindingViewHolder;
import app.list2.ListWithFooterAdapter;
import app.ui.ClickActionListener;
import app.ui.binding2.TransactionHeaderBinding;
import app.util.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;
import model.ClockSource;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;
import sale.repository.TicketIconResolver;
import ui.binding2.SaleTicketsBinding;

public final class TypesAdapter extends ListWithFooterAdapter<TypesViewModel.ProductType> {
    public final TypeClickListener listener;
    public final TicketIconResolver iconProvider;

    public TypesAdapter(TypeClickListener typeClickListener, TicketIconResolver ticketIconResolver) {
        super(1);
        // Only the listener is null-checked; the icon resolver is first used when a ticket row
        // with a positive icon id is bound.
        Intrinsics.checkNotNullParameter(typeClickListener, "listener");
        this.listener = typeClickListener;
        this.iconProvider = ticketIconResolver;
    }

    @Override
    public final int getItemViewType(int i) {
        ListItemType listItemType;
        // A null item, or one with no item type, falls through to view type 2 and is drawn as a
        // ticket row.
        TypesViewModel.ProductType productType = (TypesViewModel.ProductType) items.get(i);
        if (productType != null) {
            listItemType = productType.getItemType();
        } else {
            listItemType = null;
        }
        // Only the first item type is drawn as a header row
        return (listItemType != null && listItemType.ordinal() == 0) ? 1 : 2;
    }

    @Override // app.list2.ListWithFooterAdapter
    public final BindingViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override // app.list2.ListWithFooterAdapter
    public final BindingViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override // app.list2.ListWithFooterAdapter
    public final BindingViewHolder createItemViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        SaleTicketsBinding bind = SaleTicketsBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_sale_type_row, recyclerView, false));
        return new ItemViewHolder(bind);
    }

    // Header rows (type 1) are made here; the base class would take type 1 for its footer.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final BindingViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        return createViewHolder((RecyclerView) parent, i);
    }

    public final BindingViewHolder createViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Any type other than 1, including the 2 from getItemViewType, yields a ticket row.
        if (i == 1) {
            TransactionHeaderBinding inflate = TransactionHeaderBinding.inflate(from, recyclerView);
            return new HeaderViewHolder(inflate);
        }
        SaleTicketsBinding bind = SaleTicketsBinding.bind(from.inflate(R.layout.item_sale_type_row, recyclerView, false));
        return new ItemViewHolder(bind);
    }

    public final class HeaderViewHolder extends BindingViewHolder {
        public final TransactionHeaderBinding binding;

        public HeaderViewHolder(TransactionHeaderBinding transactionHeaderBinding) {
            super(transactionHeaderBinding);
            this.binding = transactionHeaderBinding;
        }

        @Override
        public final void bind(Object obj) {
            TypesViewModel.ProductType productType = (TypesViewModel.ProductType) obj;
            String str;
            TransactionHeaderBinding transactionHeaderBinding = this.binding;
            if (productType != null) {
                // A null item leaves the header text empty, since setText(null) shows nothing.
                str = productType.headerText;
            } else {
                str = null;
            }
            transactionHeaderBinding.headerText.setText(str);
        }
    }

    public final class ItemViewHolder extends BindingViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;

        public final SaleTicketsBinding binding;

        public ItemViewHolder(SaleTicketsBinding saleTicketsBinding) {
            super(saleTicketsBinding);
            this.binding = saleTicketsBinding;
        }

        @Override
        public final void bind(Object obj) {
            String name;
            TypesViewModel.ProductType productType = (TypesViewModel.ProductType) obj;
            SaleTicketsBinding saleTicketsBinding = this.binding;
            TypesAdapter typesAdapter = TypesAdapter.this;

            int ticketIcon;
            Integer iconResId = null;
            if (productType != null) {
                ClockSource ticket = productType.ticket;
                if (ticket != null) {
                    iconResId = ticket.iconResId;
                }
            }

            // The resolver is asked only for a positive id. iconResId 5 goes to findTicketIcon(5),
            // while a missing ticket, a null id, or 0 falls back to defaultTicketIcon().
            if (iconResId != null && (ticketIcon = productType.ticket.iconResId) > 0) {
                ticketIcon = typesAdapter.iconProvider.findTicketIcon(ticketIcon);

            } else {
                ticketIcon = TicketIconResolver.defaultTicketIcon();
            }
            saleTicketsBinding.shortPeriodIcon.setImageResource(ticketIcon);

            TextView textView = saleTicketsBinding.shortPeriodText;
            // A missing item or ticket clears the title rather than keeping a recycled row's old
            // text.
            if (productType != null && productType.ticket != null) {
                name = productType.ticket.title;
            } else {
                name = null;
            }
            textView.setText(name);

            TextView priceView = saleTicketsBinding.priceText;
            String priceLabel = null;
            // A price is formatted only when present, with the currency symbol from resources and
            // 2 as the last argument; otherwise the price text is cleared.
            if (!(productType == null || productType.ticket == null || productType.ticket.price == null)) {
                Integer num = productType.ticket.price;
                Context context = this.binding.getRoot().getContext();
                priceLabel = DateTimeUtils.formatPrice(num, context.getString(R.string.sale_ticket_price_symbol), 2);
            }
            priceView.setText(priceLabel);
            // The click handler is replaced on every bind, so a recycled row always reports its
            // current item.
            saleTicketsBinding.saleTypesLayout.setOnClickListener(new ClickActionListener(6, typesAdapter, productType));
        }
    }
}
