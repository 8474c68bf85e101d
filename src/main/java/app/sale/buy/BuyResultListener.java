/*
 * Routes results coming back to BuyFragment: a day chosen in a date picker, and the results of
 * three launched activities, which the kind given to the constructor tells apart. A picked day
 * becomes an offset date-time that is stored as the view model's validFrom and shown in dateText.
 * An activity result does one of three things: it starts a coroutine in the fragment's view
 * lifecycle scope, it reports payment success or error, or, after a verified action, it registers
 * the sale for the selected route and otherwise shows the form again.
 */
package app.sale.buy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import model.ClockSource;
import androidx.lifecycle.LifecycleOwnerKt;
import app.logarchive.TimeRepository;
import kotlin.jvm.internal.Intrinsics;
import app.transactions2.BuyParams;
import app.ui.binding2.BuyFragmentBinding;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class BuyResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
    /**
     * Chooses the onActivityResult branch: 0 hands the result to a coroutine, 1 handles a payment
     * result, and any other value handles a verification result. onFragmentResult ignores it.
     */
    public final int kind;
    public final BuyFragment fragment;

    public BuyResultListener(BuyFragment buyFragment, int kind) {
        this.kind = kind;
        this.fragment = buyFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        BuyFragment buyFragment = this.fragment;
        if (requestKey.equals("PICK_DATE_REQUEST_ID")) {
            int year = result.getInt("RESULT_YEAR");
            // The month is compared with getMonthValue and passed to LocalDateTime.of, so it must
            // be 1 to 12; any other value makes LocalDateTime.of throw DateTimeException.
            int month = result.getInt("RESULT_MONTH");
            int day = result.getInt("DAY_OF_MONTH");
            BuyViewModel viewModel = buyFragment.getViewModel();
            OffsetDateTime now = viewModel.timeRepository.currentOffsetDateTime();
            int hour;
            int minute;
            int second;
            // Keep the current time of day only when today is picked.
            if (now.getYear() == year && now.getMonthValue() == month && now.getDayOfMonth() == day) {
                OffsetDateTime current = viewModel.timeRepository.currentOffsetDateTime();
                hour = current.getHour();
                minute = current.getMinute();
                second = current.getSecond();
            } else {
                // Any day other than today starts at 00:00:00. For example, picking day 14 when
                // today is day 13 gives validFrom at the start of day 14.
                hour = 0;
                minute = 0;
                second = 0;
            }
            LocalDateTime localDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
            // The offset is looked up for this local date and time, so it follows the picked
            // moment rather than the current one.
            ZoneOffset offset = TimeRepository.warsawOffsetAt(localDateTime);
            OffsetDateTime selected = OffsetDateTime.of(LocalDateTime.of(year, month, day, hour, minute, second), offset);
            Intrinsics.checkNotNull(selected);
            BuyViewModel viewModel1 = buyFragment.getViewModel();
            // validFrom is written before the binding check, so a null binding throws
            // NullPointerException from checkNotNull with validFrom already changed.
            viewModel1.validFrom = selected;
            BuyFragmentBinding binding = buyFragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView dateText = binding.dateText;
            dateText.setText(buyFragment.getViewModel().timeRepository.dateWithDashTimeFormatter.format(selected));
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                BuyFragment buyFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                // The coroutine lives in the view lifecycle scope and is cancelled when the
                // fragment's view is destroyed. getViewLifecycleOwner throws IllegalStateException
                // if no view exists when the result arrives.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuyFragment.ResultLineGpsCoroutine(buyFragment, activityResult, null));
                return;
            }
            case 1: {
                BuyFragment buyFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                final int resultCode = activityResult.getResultCode();
                // Code 0 leads to onPaymentSuccess, code 5 to showPaymentError(TRUE) and every
                // other code to showPaymentError(FALSE); for example, -1 shows the error with
                // FALSE.
                if (resultCode != 0) {
                    if (resultCode != 5) {
                        buyFragment.showPaymentError(Boolean.FALSE);
                    } else {
                        buyFragment.showPaymentError(Boolean.TRUE);
                    }
                } else {
                    buyFragment.onPaymentSuccess();
                }
                return;
            }
            default: {
                BuyFragment buyFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A missing Intent, a false or absent ACTION_VERIFIED
                // extra, or a null selectedRoute all fall through to showForm.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getBooleanExtra("ACTION_VERIFIED", false)) {
                        // The sale request is built from the fragment's vehicleCode and tripData
                        // and then passed through BuyParams.copy with the arguments shown.
                        BuyParams buyParams = BuyParams.copy(buyFragment.getViewModel().createSaleRequest(buyFragment.vehicleCode, buyFragment.tripData), null, true, null, 32703);
                        ClockSource route = buyFragment.getViewModel().selectedRoute;
                        if (route != null) {
                            // Returning here skips showForm, so the form comes back only when
                            // verification or the route lookup fails.
                            BuyCheckedActionCallsKt.registerProduct(buyFragment.getViewModel(), route, buyParams);
                            return;
                        }
                    }
                }
                buyFragment.showForm();
                return;
            }
        }
    }
}
