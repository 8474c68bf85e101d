/*
 * Click handler for the ticket list. It wraps the clicked ticket in a PurchaseTicketAction and
 * runs it only when the user manager grants full access or reports an own device. Otherwise a
 * short toast says that access needs the user's own device.
 */
package app.buytickets;

import android.widget.Toast;

import app.instance.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.paging.ListOfSingleKt;
import pl.fenteto.innompa.m2go.R;

public final class TicketClickAction extends Lambda implements Function1 {
    public final BuyTicketsFragment fragment;

    public TicketClickAction(BuyTicketsFragment buyTicketsFragment) {
        super(1);
        this.fragment = buyTicketsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TicketWrapper ticketWrapper = (TicketWrapper) obj;
        Intrinsics.checkNotNullParameter(ticketWrapper, "it");
        BuyTicketsFragment buyTicketsFragment = this.fragment;
        int i = BuyTicketsFragment.DEFAULT_CODE;
        buyTicketsFragment.getClass();
        PurchaseTicketAction purchaseTicketAction = new PurchaseTicketAction(buyTicketsFragment, ticketWrapper);
        // Both checks must fail to block the purchase: a user with full access on any device goes
        // ahead, and so does any user on an own device. The 0 passed to makeText is
        // Toast.LENGTH_SHORT.
        if (!buyTicketsFragment.getViewModel().userManager.hasAccess(ListOfSingleKt.listOfSingle(UserManager.AccessLevel.FULL_ACCESS)) && !buyTicketsFragment.getViewModel().userManager.isOwnDevice()) {
            Toast.makeText(buyTicketsFragment.getContext(), buyTicketsFragment.getString(R.string.bottom_menu_msg_access_for_own_device), 0).show();
        } else {
            purchaseTicketAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
