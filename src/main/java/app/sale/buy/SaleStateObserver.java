/*
 * Maps each status event from BuyViewModel onto the BuyFragment screen. Every event first hides
 * the timer view and cancels the page timeout countdown. The event's ordinal then picks one
 * reaction: setting a status text, showing the payment error, finishing with success, opening the
 * blik dialog, storing aliases, or returning to the form. Ordinals without a case only get the
 * timer reset.
 */
package app.sale.buy;

import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.logarchive.CountDownManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.ui.BlikDialogFragment;
import app.ui.binding2.BuyFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class SaleStateObserver extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public SaleStateObserver(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ConsumableValue consumableValue = (ConsumableValue) o;
        Intrinsics.checkNotNullParameter(consumableValue, "it");
        // Every branch reads binding through checkNotNull, so an event that arrives after the
        // binding was cleared throws a NullPointerException.
        BuyFragmentBinding buyFragmentBinding = this.this$0.binding;
        Intrinsics.checkNotNull(buyFragmentBinding);
        // 4 is View.INVISIBLE, so the timer keeps its layout space.
        buyFragmentBinding.timerView.setVisibility(4);
        // Cancelled for every event, including ones the switch ignores, so any event stops the
        // ticket page timeout.
        CountDownManager.cancelByKey(this.this$0.getViewModel().countDownManager, "count_down_ticket_page_timeout");
        // The switch uses enum ordinals, so reordering the BuyEvent constants changes which branch
        // runs. Ordinals 12, 14 and any above 19 reach default. The cast throws ClassCastException
        // if the action is not a BuyEvent.
        switch (((BuyViewModel.BuyEvent) ((ActionMessage) consumableValue.value).action).ordinal()) {
            case 0: {
                BuyFragment buyFragment = this.this$0;
                // Ordinals 0, 1, 2, 5 and 19 only replace the status text, each with its own
                // string.
                String string = buyFragment.getString(R.string.sale_ticket_register_product);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sale_ticket_register_product)");
                BuyFragmentBinding buyFragmentBinding2 = buyFragment.binding;
                Intrinsics.checkNotNull(buyFragmentBinding2);
                ((TextView) buyFragmentBinding2.statusInfo.textView).setText(string);
                break;
            }
            case 1: {
                BuyFragment buyFragment = this.this$0;
                String string = buyFragment.getString(R.string.sale_ticket_register_blik);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sale_ticket_register_blik)");
                BuyFragmentBinding buyFragmentBinding2 = buyFragment.binding;
                Intrinsics.checkNotNull(buyFragmentBinding2);
                ((TextView) buyFragmentBinding2.statusInfo.textView).setText(string);
                break;
            }
            case 2: {
                BuyFragment buyFragment6 = this.this$0;
                String string4 = buyFragment6.getString(R.string.sale_ticket_status_checking);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.sale_ticket_status_checking)");
                BuyFragmentBinding buyFragmentBinding6 = buyFragment6.binding;
                Intrinsics.checkNotNull(buyFragmentBinding6);
                ((TextView) buyFragmentBinding6.statusInfo.textView).setText(string4);
                break;
            }
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 18:
                // All eight listed ordinals share this path with the same FALSE argument.
                this.this$0.showPaymentError(Boolean.FALSE);
                break;
            case 5: {
                BuyFragment buyFragment2 = this.this$0;
                String string = buyFragment2.getString(R.string.sale_ticket_register_trans);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sale_ticket_register_trans)");
                BuyFragmentBinding buyFragmentBinding2 = buyFragment2.binding;
                Intrinsics.checkNotNull(buyFragmentBinding2);
                ((TextView) buyFragmentBinding2.statusInfo.textView).setText(string);
                break;
            }
            case 11:
                this.this$0.onPaymentSuccess();
                break;
            case 13:
            case 15: {
                BuyFragment buyFragment3 = this.this$0;
                String string2 = buyFragment3.getString(R.string.sale_ticket_register_blik);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.sale_ticket_register_blik)");
                BuyFragmentBinding buyFragmentBinding3 = buyFragment3.binding;
                Intrinsics.checkNotNull(buyFragmentBinding3);
                ((TextView) buyFragmentBinding3.statusInfo.textView).setText(string2);
                BuyFragment buyFragment4 = this.this$0;
                BlikDialogFragment blikDialogFragment = new BlikDialogFragment(buyFragment4);
                // The dialog becomes the fragment's ticketListener, replacing any earlier one,
                // before it is shown.
                buyFragment4.ticketListener = blikDialogFragment;
                blikDialogFragment.show(buyFragment4.getParentFragmentManager(), "BlikDialogFragment");
                BuyFragmentBinding buyFragmentBinding4 = this.this$0.binding;
                Intrinsics.checkNotNull(buyFragmentBinding4);
                // After the dialog opens, the blik switch is unchecked and its icon is set to full
                // alpha 1.0.
                buyFragmentBinding4.blikSwitch.blikContent.blikIcon.setAlpha(1.0f);
                buyFragmentBinding4.blikSwitch.setChecked(false);
                break;
            }
            case 16: {
                Object data = ((ActionMessage) consumableValue.value).data;
                List list = null;
                // Only a List payload is used; any other type, null or an empty list leaves
                // blikAliases unchanged and shows nothing.
                if (data instanceof List) {
                    list = (List) data;
                }
                if (list != null) {
                    BuyFragment buyFragment = this.this$0;
                    if (!list.isEmpty()) {
                        BuyViewModel viewModel = buyFragment.getViewModel();
                        // Stored on the view model first, so the aliases are in place when
                        // showBlikAliasesOrPay runs.
                        viewModel.blikAliases = list;
                        buyFragment.showBlikAliasesOrPay();
                    }
                }
                break;
            }
            case 17:
                this.this$0.showForm();
                // Duration 0 is Toast.LENGTH_SHORT; the form is shown first, then the no-funds
                // message.
                Toast.makeText(this.this$0.getContext(), this.this$0.getString(R.string.sale_ticket_change_no_funds_error), 0).show();
                break;
            case 19: {
                BuyFragment buyFragment5 = this.this$0;
                String string3 = buyFragment5.getString(R.string.sale_ticket_pay_by_card);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.sale_ticket_pay_by_card)");
                BuyFragmentBinding buyFragmentBinding5 = buyFragment5.binding;
                Intrinsics.checkNotNull(buyFragmentBinding5);
                ((TextView) buyFragmentBinding5.statusInfo.textView).setText(string3);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
