/*
 * Reacts to a wallet balance result, using a threshold fixed at construction. invoke takes a
 * nullable Integer balance and a Boolean flag. A TRUE flag selects the reduced tab on the parent
 * TripMainFragment. Otherwise, a balance below the threshold shows a failure bottom sheet that
 * runs FinishActivityAction when hidden. Any other case restarts the wallet status call, hides the
 * no-funds panel, adjusts the countdowns and resets the swipe button.
 */
package selmero;

import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.AutoTicketBinding;
import app.ixmenix.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import androidx.lifecycle.ViewModelKt;
import app.trip.ui.TripMainFragment;

public final class WalletBalanceCallback extends Lambda implements Function2 {
    public final SelmeRoFragment fragment;
    public final int threshold;

    public WalletBalanceCallback(SelmeRoFragment selmeRoFragment, int threshold) {
        super(2);
        this.fragment = selmeRoFragment;
        this.threshold = threshold;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object balanceArg, Object flagArg) {
        TripMainFragment tripMainFragment;
        Integer balance = (Integer) balanceArg;
        // A TRUE flag takes precedence and the balance is then ignored; areEqual also treats a
        // null flag as not TRUE.
        if (Intrinsics.areEqual((Boolean) flagArg, Boolean.TRUE)) {
            Fragment fragment = this.fragment.getParentFragment();
            // Without a TripMainFragment parent, this branch does nothing.
            tripMainFragment = fragment instanceof TripMainFragment ? (TripMainFragment) fragment : null;
            if (tripMainFragment != null) {
                tripMainFragment.selectReducedTab();
            }
        } else if (balance != null && balance.intValue() < this.threshold) {
            SelmeRoFragment selmeRoFragment = this.fragment;
            int NO_TRIP_MODE = SelmeRoFragment.NO_TRIP_MODE;
            selmeRoFragment.getClass();
            String message = selmeRoFragment.getString(R.string.cico_error_not_realized);
            ProgressState progressState = ProgressState.FAIL;
            CymeRenFragment sheet = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, message, null, progressState, null, null, null, 0L, null, 1018);
            sheet.show(selmeRoFragment.getParentFragmentManager(), "BottomCymeRen");
            sheet.onHideCallback = new FinishActivityAction(sheet, selmeRoFragment);
        } else {
            SelmeRoFragment selmeRoFragment2 = this.fragment;
            int NO_TRIP_MODE2 = SelmeRoFragment.NO_TRIP_MODE;
            SelmeRoViewModel viewModel = selmeRoFragment2.getViewModel();
            viewModel.getClass();
            SelmeRoCallsKt.launchWalletStatus(viewModel);
            AutoTicketBinding selmeRoBinding = this.fragment.binding;
            // This throws if the view binding has already been cleared, so the branch needs a live
            // view.
            Intrinsics.checkNotNull(selmeRoBinding);
            LinearLayout selmeRoLlNoFunds = selmeRoBinding.selmeRoLlNoFunds;
            Intrinsics.checkNotNullExpressionValue(selmeRoLlNoFunds, "binding.selmeRoLlNoFunds");
            AppHelpers.setVisible(selmeRoLlNoFunds, false);
            // Restarts the auto-start countdown and cancels the wallet timeout so that it cannot
            // fire after the balance has passed.
            this.fragment.getViewModel().countDownRepository.resetCountDown("count_down_auto_start");
            this.fragment.getViewModel().countDownRepository.cancelCountDown("count_down_wallet_timeout");
            this.fragment.resetSwipeButton();
        }
        return Unit.INSTANCE;
    }
}
