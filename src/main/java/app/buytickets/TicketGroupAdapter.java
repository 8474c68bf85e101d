/*
 * Renders the sorted ticket list with two row kinds, chosen by each TicketWrapper's type. Type 1
 * is a section header that shows a string resource. Any other type is a ticket row showing the
 * group's name, description, an icon and a clickable area. Diffing is delegated to
 * TicketDiffCallback, and every bind attaches a ClickActionListener carrying the adapter and the
 * row's ticket. Rows are inflated without attaching to the parent, and each required child view is
 * looked up and checked before the binding is built.
 */
package app.buytickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import ui.binding2.ConstraintTextBinding;
import ui.binding2.FragmentSelectionDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickActionListener;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.mmm.TicketGroup;

import androidx.viewbinding.ViewBindings;

public final class TicketGroupAdapter extends ListAdapter<TicketWrapper, RecyclerView.ViewHolder> {
    /**
     * Holds the shared no-op EmptyClickAction until the owner assigns its own handler.
     */
    public Function1<? super TicketWrapper, Unit> onItemClick = EmptyClickAction.INSTANCE;

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintTextBinding binding;

        public HeaderViewHolder(ConstraintTextBinding constraintTextBinding) {
            super(constraintTextBinding.getLayout());
            this.binding = constraintTextBinding;
        }
    }

    public TicketGroupAdapter() {
        super(TicketDiffCallback.CALLBACK);
    }

    @Override
    public int getItemViewType(int i) {
        // The type value also serves as the view type, so onCreateViewHolder receives 1 for
        // headers and any other value for ticket rows.
        return ((TicketWrapper) getItem(i)).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Branches on the holder's view type, which matches the item because RecyclerView creates
        // holders from getItemViewType.
        if (holder.getItemViewType() == 1) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            Object objW = getItem(i);
            Intrinsics.checkNotNullExpressionValue(objW, "getItem(position)");
            TicketWrapper ticketWrapper = (TicketWrapper) objW;
            ConstraintTextBinding constraintTextBinding = headerViewHolder.binding;
            Integer name = ticketWrapper.name;
            // A header with a null name leaves its TextView unchanged, so a recycled holder keeps
            // the text it showed before.
            if (name != null) {
                int iIntValue = name.intValue();
                constraintTextBinding.textView.setText(headerViewHolder.binding.getLayout().getContext().getString(iIntValue));
                return;
            }
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Object objW2 = getItem(i);
        Intrinsics.checkNotNullExpressionValue(objW2, "getItem(position)");
        final TicketWrapper ticketWrapper2 = (TicketWrapper) objW2;
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = itemViewHolder.binding;
        TextView textView = (TextView) fragmentSelectionDialogBinding.secondaryView;
        TicketGroup ticketGroup = ticketWrapper2.group;
        // A null group sets both texts to null, and TextView shows that as empty.
        textView.setText(ticketGroup != null ? ticketGroup.getGroupName() : null);
        TextView textView2 = (TextView) fragmentSelectionDialogBinding.titleText;
        TicketGroup ticketGroup2 = ticketWrapper2.group;
        textView2.setText(ticketGroup2 != null ? ticketGroup2.getDescription() : null);
        ((ImageView) fragmentSelectionDialogBinding.extra).setImageResource(ticketWrapper2.imageResource);
        ((ConstraintLayout) fragmentSelectionDialogBinding.tertiaryView).setOnClickListener(new ClickActionListener(2, this, ticketWrapper2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        // View type 1 builds a header; every other value, including 0, builds a ticket row.
        if (i == 1) {
            View viewInflate = layoutInflaterFrom.inflate(R.layout.item_sale_buy_ticket_header, parent, false);
            int i3 = R.id.item_sale_buy_ticket_tv_header_section;
            // Each findChildViewById result is null-checked. A null aborts with a NullPointerException that
            // names the missing id's resource name.
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.item_sale_buy_ticket_tv_header_section);
            if (textView != null) {
                return new HeaderViewHolder(new ConstraintTextBinding((ConstraintLayout) viewInflate, textView, 3));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
        }
        // i5 and i6 both start at the arrow id. i5 feeds the outer throw when the arrow is
        // missing. i6 moves to each next id in turn, so the inner throw names the first missing
        // view among icon, description and title.
        int i5 = R.id.item_sale_buy_ticket_iv_arrow;
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_sale_buy_ticket_row, parent, false);
        // Tracks the id of the view being looked up, for the error message
        int i6 = R.id.item_sale_buy_ticket_iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.item_sale_buy_ticket_iv_arrow);
        if (imageView != null) {
            i6 = R.id.item_sale_buy_ticket_iv_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.item_sale_buy_ticket_iv_icon);
            if (imageView2 != null) {
                i6 = R.id.item_sale_buy_ticket_tv_desc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.item_sale_buy_ticket_tv_desc);
                if (textView2 != null) {
                    i6 = R.id.item_sale_buy_ticket_tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.item_sale_buy_ticket_tv_title);
                    if (textView3 != null) {
                        return new ItemViewHolder(new FragmentSelectionDialogBinding((ConstraintLayout) viewInflate2, (ConstraintLayout) viewInflate2, imageView, imageView2, textView2, textView3));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i6)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i5)));
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Names view type 0 for ticket rows, though onCreateViewHolder sends any type other than 1
         * to this holder.
         */
        public static final int ITEM_VIEW_TYPE = 0;
        public final FragmentSelectionDialogBinding binding;

        public ItemViewHolder(FragmentSelectionDialogBinding fragmentSelectionDialogBinding) {
            super(fragmentSelectionDialogBinding.getConstraintLayout());
            this.binding = fragmentSelectionDialogBinding;
        }
    }
}
