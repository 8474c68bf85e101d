/*
 * Reacts to each countdown tick on the ticket page. While time remains, it shows the formatted
 * remaining time. Once time runs out, it closes the ticket sheet, hides the text, cancels the
 * page-timeout countdown and dismisses the fragment. Ticks do nothing after the sale is marked as
 * paid.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import app.logarchive.CountDown;
import app.logarchive.CountDownManager;
import app.ui.binding2.BuyFragmentBinding;
import app.util.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CountdownTicketHandler extends Lambda implements Function1 {
    public final BuyFragment fragment;

    public CountdownTicketHandler(BuyFragment buyFragment) {
        super(1);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CountDown.CountData countData = (CountDown.CountData) obj;
        Intrinsics.checkNotNullParameter(countData, "it");
        BuyFragment buyFragment = this.fragment;
        // Once alreadyPaid is set, every tick is ignored, including one at zero, so the fragment
        // stays open.
        if (!buyFragment.getViewModel().alreadyPaid) {
            long leftTime = countData.leftTime;
            // A leftTime of 0 or less takes the expiry branch; a leftTime of 1 still updates and
            // shows the text.
            if (leftTime > 0) {
                BuyFragmentBinding buyFragmentBinding = this.fragment.binding;
                // Requires the view binding to be present; a tick that arrives after the binding
                // is cleared fails this check.
                Intrinsics.checkNotNull(buyFragmentBinding);
                buyFragmentBinding.countdownText.setText(TimeFormatter.formatTime(leftTime));
                BuyFragmentBinding buyFragmentBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(buyFragmentBinding2);
                buyFragmentBinding2.countdownText.setVisibility(0);
            } else {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment ticketSheet = this.fragment.ticketListener;
                if (ticketSheet != null) {
                    ticketSheet.dismiss();
                }
                BuyFragmentBinding buyFragmentBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(buyFragmentBinding3);
                // INVISIBLE (4) hides the text but keeps its space in the layout.
                buyFragmentBinding3.countdownText.setVisibility(4);
                // Cancels the countdown registered under the page-timeout key before the fragment
                // is dismissed.
                CountDownManager.cancelByKey(this.fragment.getViewModel().countDownManager, "count_down_ticket_page_timeout");
                this.fragment.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
