/*
 * Feeds a RecyclerView list of my-tickets items in two row kinds, section headers and ticket rows.
 * getItemViewType maps each item's section type through ViewTypeMapping to view type 1 for headers
 * or 2 for tickets, onCreateViewHolder inflates and binds the matching layout, and
 * onBindViewHolder hands the item to the holder through the ItemBinder interface. setItems
 * replaces the whole list and redraws it. Ticket rows fill texts, icons, visibility and a click
 * listener from product or CICO data; header rows pick a title through SectionTitleMapping.
 */
package tickets;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.DateTimeUtils;
import androidx.viewbinding.ViewBindings;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel;

import ui.binding2.MainScreenBinding;
import ui.binding2.StatusBinding;

import androidx.core.content.ContextCompat;

public final class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TicketActionListener clickListener;
    /**
     * Holds the TicketItem objects in display order as a raw list; every read casts back to
     * TicketItem, so only TicketItems may be stored.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Lets onBindViewHolder bind any holder without checking its kind; both holder classes
     * implement it.
     */
    public interface ItemBinder {
        void bind(MyTicketsViewModel.TicketItem ticketItem);
    }

    /**
     * The value returned here is the viewType onCreateViewHolder later receives for this position.
     */
    @Override
    public int getItemViewType(int position) {
        MyTicketsViewModel.TicketItem.SectionType sectionType = ((MyTicketsViewModel.TicketItem) items
                .get(position)).getType();
        // Ordinals without a mapping entry read 0 and fall through to view type 2; e.g. a section
        // type of ordinal 4 maps to 1 and becomes a header, ordinal 0 becomes a ticket row.
        switch (ViewTypeMapping.BY_ORDINAL[sectionType.ordinal()]) {
            case 1:
                return 1;
        }
        return 2;
    }


    /**
     * The cast succeeds for both holders created in this adapter; any other holder would throw
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ItemBinder) holder).bind(((MyTicketsViewModel.TicketItem) items.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 builds a header row; every other value, including 2, builds a ticket row.
        if (viewType == 1) {
            View headerView = inflater.inflate(R.layout.item_ticket_header_row, parent, false);
            ConstraintLayout headerLayout = (ConstraintLayout) headerView;
            // missingId always names the view about to be looked up, so on failure the exception
            // reports the first child not found.
            int missingId = R.id.my_tickets_tv_header_section;
            TextView headerSection = (TextView) ViewBindings.findChildViewById(headerView, R.id.my_tickets_tv_header_section);
            if (headerSection != null) {
                missingId = R.id.my_tickets_tv_right_header_section;
                TextView rightHeaderSection = (TextView) ViewBindings.findChildViewById(headerView, R.id.my_tickets_tv_right_header_section);
                if (rightHeaderSection != null) {
                    // The header root is passed as both of the first two binding arguments.
                    StatusBinding statusBinding = new StatusBinding(headerLayout, headerLayout, headerSection,
                            rightHeaderSection, 19);
                    return new SectionHeaderViewHolder(statusBinding);
                }
            }
            // Reached only when a required header child is missing; the message carries that
            // view's resource name.
            String message = "Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Ticket rows need ten children, looked up in a fixed order; the first one missing stops
        // the search and is named in the exception below.
        View rowView = inflater.inflate(R.layout.item_ticket_row, parent, false);
        int missingId = R.id.arrow_barrier;
        Barrier arrowBarrier = (Barrier) ViewBindings.findChildViewById(rowView, R.id.arrow_barrier);
        if (arrowBarrier != null) {
            missingId = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rowView, R.id.barrier);
            if (barrier != null) {
                missingId = R.id.my_tickets_iv_arrow;
                ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_iv_arrow);
                if (arrowIcon != null) {
                    missingId = R.id.my_tickets_iv_icon;
                    ImageView ticketIcon = (ImageView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_iv_icon);
                    if (ticketIcon != null) {
                        missingId = R.id.my_tickets_tv_company;
                        TextView companyText = (TextView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_tv_company);
                        if (companyText != null) {
                            missingId = R.id.my_tickets_tv_counter;
                            TextView counterText = (TextView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_tv_counter);
                            if (counterText != null) {
                                missingId = R.id.my_tickets_tv_name;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_tv_name);
                                if (nameText != null) {
                                    missingId = R.id.my_tickets_tv_valid;
                                    TextView validText = (TextView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_tv_valid);
                                    if (validText != null) {
                                        missingId = R.id.my_tickets_tv_valid_for;
                                        TextView validForText = (TextView) ViewBindings.findChildViewById(rowView, R.id.my_tickets_tv_valid_for);
                                        if (validForText != null) {
                                            missingId = R.id.second_barrier;
                                            Barrier secondBarrier = (Barrier) ViewBindings.findChildViewById(rowView, R.id.second_barrier);
                                            if (secondBarrier != null) {
                                                ConstraintLayout rowLayout = (ConstraintLayout) rowView;
                                                // Binding arguments follow the lookup order: the two
                                                // barriers, arrow and ticket icons, the five text
                                                // views, then the second barrier.
                                                MainScreenBinding mainScreenBinding = new MainScreenBinding(rowLayout,
                                                        arrowBarrier, barrier, arrowIcon, ticketIcon, companyText,
                                                        counterText, nameText, validText, validForText, secondBarrier);
                                                return new TicketViewHolder(mainScreenBinding);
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
        String message = "Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Clears items and copies the references from newList, so later changes to newList do not
     * reach the adapter; an empty newList leaves the adapter empty.
     */
    public final void setItems(List<MyTicketsViewModel.TicketItem> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(newList);
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        public final MainScreenBinding binding;

        public TicketViewHolder(MainScreenBinding mainScreenBinding) {
            super(mainScreenBinding.resolveRoot());
            this.binding = mainScreenBinding;
        }


        @Override
        public void bind(MyTicketsViewModel.TicketItem productType) {
            Intrinsics.checkNotNullParameter(productType, "productType");
            // Product data is bound first; a CICO item is bound afterwards and overwrites the
            // shared title text, description title and click listener when both are present.
            if (productType.getProduct() != null) {
                ((TextView) binding.panelOne).setText(productType.getProduct().getProductDescription());
                ((TextView) binding.panelOne).setText(productType.getProduct().getProductDescription());
                // The description title shows only for a package in the available section.
                if (productType.getProductType() == MyTicketsViewModel.TicketItem.ProductType.PACKAGE &&
                        productType.getType() == MyTicketsViewModel.TicketItem.SectionType.AVAILABLE) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(binding.resolveRoot().getContext()
                            .getString(R.string.my_tickets_description));
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }

                ((View) binding.groupThree).setVisibility(View.VISIBLE);
                // Without a valid time both time views are hidden; with one, both are shown.
                if (productType.getValidTime() == null) {
                    ((View) binding.groupThree).setVisibility(View.GONE);
                    binding.detailText.setVisibility(View.GONE);
                } else {
                    // True in every case except a package in the available section, which shows
                    // validTo under the first valid-time text; e.g. validTime (A, B) with validTo
                    // C shows A and C there, any other product shows A and B.
                    if ((productType.getProductType() == MyTicketsViewModel.TicketItem.ProductType.PACKAGE &&
                            productType.getType() == MyTicketsViewModel.TicketItem.SectionType.ACTIVE) ||
                            productType.getProductType() != MyTicketsViewModel.TicketItem.ProductType.PACKAGE ||
                                    productType.getType() != MyTicketsViewModel.TicketItem.SectionType.AVAILABLE) {
                        ((View) binding.groupThree).setVisibility(View.VISIBLE);
                        binding.detailText.setVisibility(View.VISIBLE);

                        ((TextView) binding.groupThree).setText(productType.getValidTime().getFirst());
                        ((TextView) binding.detailText).setText(productType.getValidTime().getSecond());
                    } else {
                        ((View) binding.groupThree).setVisibility(View.VISIBLE);
                        binding.detailText.setVisibility(View.VISIBLE);
                        ((TextView) binding.groupThree).setText(productType.getValidTime().getFirst());
                        ((TextView) binding.detailText).setText(productType.getValidTo());
                    }
                }
                // The icon view is left untouched when no icon resource is given.
                if (productType.getMyTicketIvIcon() != null) {
                    int intValue = productType.getMyTicketIvIcon().intValue();
                    ((ImageView) binding.iconTwo).setImageResource(intValue);
                }
                View rowView = itemView;
                final TicketsAdapter ticketsAdapter = TicketsAdapter.this;
                final MyTicketsViewModel.TicketItem ticketItem = productType;

                // Product rows get a TicketClickListener with 0 as third argument; the CICO branch
                // below passes 1 and replaces it.
                rowView
                        .setOnClickListener(new tickets.TicketClickListener(ticketsAdapter, ticketItem,
                                0));
                // The time-left text shows only for an available item whose leftToEnd is not
                // blank.
                if (productType.getType() != MyTicketsViewModel.TicketItem.SectionType.AVAILABLE ||
                        StringsKt.isBlank(productType.getLeftToEnd())) {
                    binding.panelTwo.setVisibility(View.GONE);
                } else {
                    binding.panelTwo.setVisibility(View.VISIBLE);
                    ((TextView) binding.panelTwo).setText(productType.getLeftToEnd());
                }
            }

            // CICO items show a fixed banner title in panelOne in place of the product
            // description.
            if (productType.getCico() != null) {
                ((TextView) binding.panelOne).setText(binding.resolveRoot().getContext()
                        .getString(R.string.ticket_banner_ticket_cico));
                // Without a product the time-left view is hidden here, since the branch that sets
                // it did not run.
                if (productType.getProduct() == null) {
                    binding.panelTwo.setVisibility(View.GONE);
                }
                Number myTicketIvIcon = productType.getMyTicketIvIcon();
                if (myTicketIvIcon != null) {
                    int intValue = myTicketIvIcon.intValue();
                    ((ImageView) binding.iconTwo).setImageResource(intValue);
                }
                ((View) binding.groupThree).setVisibility(productType.getType() ==
                        MyTicketsViewModel.TicketItem.SectionType.ACTIVE ? 0 : 8);
                // The duration passed to formatDuration is endOfTime times 60, while the prefix is
                // picked by endOfTime itself being below 86400; e.g. endOfTime 90 gives the
                // valid_for_a text, a space and formatDuration(5400, 2). The int product wraps
                // once endOfTime exceeds 35791394.
                if (productType.getEndOfTime() != null) {
                    String formatDuration = DateTimeUtils.formatDuration(
                            productType.getEndOfTime().intValue() * 60, 2);
                    ((TextView) binding.groupThree).setText(((productType.getEndOfTime() != null ? productType
                            .getEndOfTime().intValue() : 0) < 86400 ?
                            binding.resolveRoot().getContext().getString(R.string.my_tickets_valid_for_a)
                            :
                            binding.resolveRoot().getContext().getString(R.string.my_tickets_valid_for_b)
                    ) + ' ' + formatDuration);
                }
                // A flavor-client item hides both time views, overriding the section-based
                // visibility set above.
                if (productType.isFlavorClient() != null && productType.isFlavorClient().booleanValue()) {
                    ((View) binding.groupThree).setVisibility(View.GONE);
                    binding.detailText.setVisibility(View.GONE);
                }
                ((TextView) binding.detailText).setText("");
                View rowView = itemView;

                final TicketsAdapter ticketsAdapter = TicketsAdapter.this;
                MyTicketsViewModel.TicketItem ticketItem = productType;
                // The CICO listener passes 1 as third argument, replacing any listener set by the
                // product branch.
                rowView.setOnClickListener(new tickets.TicketClickListener(ticketsAdapter, ticketItem, 1));
                // As for packages, the description title shows only in the available section.
                if (productType.getType() == MyTicketsViewModel.TicketItem
                        .SectionType.AVAILABLE) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(binding.resolveRoot().getContext()
                            .getString(R.string.my_tickets_description));
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
            // Only the presence of iconResId matters: any non-null value gives the row the list
            // background, which is tinted only for active items.
            Number iconResId = productType.getIconResId();
            if (iconResId != null) {
                iconResId.intValue();
                itemView.setBackground(ContextCompat.getDrawable(
                        binding.resolveRoot().getContext(),
                        R.drawable.list_once_background));
                if (productType.getType() == MyTicketsViewModel.TicketItem.SectionType.ACTIVE) {
                    final Drawable background = itemView.getBackground();
                    final Context context = binding.resolveRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    int color = context.getColor(R.color.color_active_item);
                    BlendMode mode = BlendMode.SRC_ATOP;
                    // SRC_ATOP paints the active-item color over the drawable while keeping its
                    // alpha; BlendModeColorFilter needs API level 29 or later.
                    background.setColorFilter(mode != null ? new BlendModeColorFilter(color, mode) : null);
                }
            }
        }
    }

    /**
     * Header rows show a section title in one text view and clear the other.
     */
    public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
        public final StatusBinding binding;

        public SectionHeaderViewHolder(StatusBinding statusBinding) {
            super(statusBinding.asConstraintLayout());
            this.binding = statusBinding;
        }

        @Override
        public void bind(MyTicketsViewModel.TicketItem ticketItem) {
            Pair<String, String> pair;
            Intrinsics.checkNotNullParameter(ticketItem, "productWrapper");
            StatusBinding statusBinding = binding;
            // Titles come from getSectionType, whereas getItemViewType decides header rows from
            // getType.
            MyTicketsViewModel.TicketItem.SectionType sectionType = ticketItem.getSectionType();
            Context context = statusBinding.asConstraintLayout().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            // A null section type gives -1 and unmapped ordinals give 0, both landing on the
            // finished title; ordinals 1 and 6 share the available title.
            switch (null == sectionType ? -1 : SectionTitleMapping.BY_ORDINAL[sectionType.ordinal()]) {
                case 1:
                    pair = new Pair<>(context.getString(R.string.my_tickets_section_active), "");
                    break;
                case 2:
                case 3:
                    pair = new Pair<>(context.getString(R.string.my_tickets_section_available), "");
                    break;
                case 4:
                    pair = new Pair<>(context.getString(R.string.my_tickets_section_unknown), "");
                    break;
                case 5:
                    pair = new Pair<>(context.getString(R.string.my_tickets_section_finished), "");
                    break;
                default:
                    pair = new Pair<>(context.getString(R.string.my_tickets_section_finished), "");
                    break;
            }
            ((TextView) statusBinding.secondaryView).setText(pair.getFirst());
            ((TextView) statusBinding.tertiaryView).setText(pair.getSecond());
        }
    }

    // Maps section type ordinals to the header title cases; ordinals without an entry fall back to 0
    public static final class SectionTitleMapping {
        /**
         * Indexed by SectionType ordinal; values 1 to 5 select the header title cases in
         * SectionHeaderViewHolder.bind.
         */
        public static final int[] BY_ORDINAL;

        static {
            // Sized to the enum, so SectionType needs at least seven constants or the write to
            // index 6 throws during class initialization.
            int[] mapping = new int[MyTicketsViewModel.TicketItem.SectionType.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            mapping[6] = 3;
            mapping[3] = 4;
            mapping[2] = 5;
            BY_ORDINAL = mapping;
        }
    }

    // Maps section type ordinals to view types; only ordinal 4 is shown as a header row
    public static final class ViewTypeMapping {
        public static final int[] BY_ORDINAL;

        static {
            // Needs at least five SectionType constants for index 4; every other ordinal stays 0
            // and yields a ticket row.
            int[] mapping = new int[MyTicketsViewModel.TicketItem.SectionType.values().length];
            mapping[4] = 1;
            BY_ORDINAL = mapping;
        }
    }
}
