/*
 * Deferred action that opens the ticket types screen for one chosen ticket. invoke copies the
 * group's name, contract type list and contract class into DataFilters. If the host is a
 * SaleActivity whose navigator allows opening a menu, it then starts the types activity with those
 * filters. A ticket without a group gives filters whose three copied fields are all null.
 */
package app.buytickets;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.base2.ActivityIntentSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import menu.MenuNavigator;
import pl.fenteto.module.network.models.mmm.TicketGroup;
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;
import app.sale.types.DataFilters;
import app.sale.types.TypesArgs;

public final class PurchaseTicketAction extends Lambda implements Function0 {
    public final BuyTicketsFragment fragment;
    public final TicketWrapper ticket;

    public PurchaseTicketAction(BuyTicketsFragment buyTicketsFragment, TicketWrapper ticketWrapper) {
        super(0);
        this.ticket = ticketWrapper;
        this.fragment = buyTicketsFragment;
    }

    @Override
    public final Object invoke() {
        TicketGroup group = this.ticket.group;
        String groupName = group != null ? group.getGroupName() : null;
        TicketGroup group2 = this.ticket.group;
        List contractType = group2 != null ? group2.getContractType() : null;
        TicketGroup group3 = this.ticket.group;
        DataFilters dataFilters = new DataFilters(contractType, groupName, group3 != null ? group3.getContractClass() : null, 3);
        BuyTicketsFragment buyTicketsFragment = this.fragment;
        int i = BuyTicketsFragment.DEFAULT_CODE;
        FragmentActivity hostActivity = buyTicketsFragment.getActivity();
        SaleActivity saleActivity;
        if (hostActivity instanceof SaleActivity) {
            saleActivity = (SaleActivity) hostActivity;
        } else {
            saleActivity = null;
        }
        // Only a SaleActivity host can open the ticket types screen
        if (saleActivity != null) {
            MenuNavigator navigator = saleActivity.navigator;
            if (navigator == null) {
                // A navigator that was never assigned throws here, and the throw null that follows
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            // When canOpenMenu(false) returns false the click does nothing, with no message to the
            // user.
            if (navigator.canOpenMenu(false)) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                ActivityIntentSource.ActivityStarter.start(new TypesArgs(dataFilters, 1), buyTicketsFragment.requireContext());
            }
        }
        return Unit.INSTANCE;
    }
}
