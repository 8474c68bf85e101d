/*
 * Watches a countdown. Once its remaining time reaches zero, it shows a failure bottom sheet with
 * the QR timeout text and cancels the QR code timeout in the view model's countDownRepository.
 * Ticks with time left do nothing.
 */
package app.mainui;

import app.logarchive.CountDown;
import app.logarchive.CountDownManager;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class QrTimeoutHandler extends Lambda implements Function1<CountDown.CountData, Unit> {
    public final MainActivity activity;

    public QrTimeoutHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CountDown.CountData countData) {
        invoke2(countData);
        return Unit.INSTANCE;
    }

    public final void invoke2(CountDown.CountData countData) {
        Intrinsics.checkNotNullParameter(countData, "it");
        // Uses <= 0 rather than == 0, so a tick that overshoots into a negative leftTime still
        // ends the countdown; for example, a leftTime of -5 triggers it and 1 does not.
        if (countData.leftTime <= 0L) {
            // The sheet is shown with ProgressState.FAIL under the tag BottomCymeRen in the
            // support fragment manager.
            CymeRenFragment.CymeRenFactory.create$default(CymeRenFragment.Companion, this.activity.getString(R.string.timeout_qr_code), null, ProgressState.FAIL, null, null, null, 0L, null, 1018).e1(this.activity.getSupportFragmentManager(), "BottomCymeRen");
            CountDownManager.cancelQrcodeTimeout(this.activity.getViewModel().countDownRepository);
        }
    }
}
