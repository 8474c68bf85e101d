/*
 * Reacts to each tick of the wallet timeout countdown that WalletChargeFragment2 observes. When no
 * time is left it cancels that countdown, dismisses the sheet and navigates to the planner.
 * Otherwise it makes the binding's primary text view visible and shows the remaining time in it.
 */
package wallet.charge;

import android.view.View;
import android.widget.TextView;

import app.logarchive.CountDown;
import app.logarchive.CountDownManager;

import menu.MenuNavigator;

import ui.binding2.StatusBinding;

import v2.FragmentReplacer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountDownTickHandler extends Lambda implements Function1 {
    public final WalletChargeFragment2 fragment;

    public CountDownTickHandler(WalletChargeFragment2 walletChargeFragment2) {
        super(1);
        this.fragment = walletChargeFragment2;
    }

    @Override
    public final Object invoke(Object countData) {
        CountDown.CountData tick = (CountDown.CountData) countData;
        Intrinsics.checkNotNullParameter(tick, "tick");
        // Zero or negative left time counts as expired.
        if (tick.leftTime <= 0L) {
            // Cancels by the same key the fragment observes, before the sheet is dismissed.
            CountDownManager.cancelByKey(this.fragment.getCountDownRepository(), "count_down_wallet_timeout");
            this.fragment.dismiss();
            WalletChargeFragment2 chargeFragment = this.fragment;
            MenuNavigator menuNavigator = chargeFragment.navigator;
            if (menuNavigator != null) {
                // Uses the fragment's context after dismiss; navigator must have been set, or an
                // uninitialized-property exception is thrown.
                menuNavigator.navigateToPlanner(chargeFragment.requireContext());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            StatusBinding binding = this.fragment.binding;
            // binding is null until the fragment's onCreateView has bound its views.
            if (binding != null) {
                ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The field is read and checked again before the formatted left time is written.
            StatusBinding binding2 = this.fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding2.primaryView).setText(FragmentReplacer.formatTime(tick.leftTime));
        }
        return Unit.INSTANCE;
    }
}
