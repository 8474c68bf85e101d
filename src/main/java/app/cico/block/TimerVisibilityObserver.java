/*
 * Watches MainCicoFragment's count_down_qrcode_timeout data. While time remains, it writes the
 * formatted time into the binding's titleText view and makes it visible. Otherwise it hides that
 * view. The fragment's binding must still be set when a tick arrives.
 */
package app.cico.block;

import android.widget.TextView;

import app.logarchive.CountDown;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ui.binding2.FragmentSelectionDialogBinding;

import v2.FragmentReplacer;

public final class TimerVisibilityObserver extends Lambda implements Function1 {
    public final MainCicoFragment $owner;

    public TimerVisibilityObserver(MainCicoFragment fragment) {
        super(1);
        this.$owner = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        CountDown.CountData it = (CountDown.CountData) o;
        int i;
        TextView textView;
        Intrinsics.checkNotNullParameter(it, "it");
        // Zero is treated like a negative value and hides the text.
        if (it.leftTime > 0L) {
            MainCicoFragment mainCicoFragment = this.$owner;
            FragmentSelectionDialogBinding fragmentSelectionDialogBinding = mainCicoFragment.binding;
            Intrinsics.checkNotNull(fragmentSelectionDialogBinding);
            ((TextView) fragmentSelectionDialogBinding.titleText).setText(formatting.FormattingKt.formatDuration(it.leftTime));
            FragmentSelectionDialogBinding timerBinding = mainCicoFragment.binding;
            Intrinsics.checkNotNull(timerBinding);
            textView = (TextView) timerBinding.titleText;
            // 0 is View.VISIBLE.
            i = 0;
        } else {
            FragmentSelectionDialogBinding hiddenBinding = this.$owner.binding;
            Intrinsics.checkNotNull(hiddenBinding);
            textView = (TextView) hiddenBinding.titleText;
            // 4 is View.INVISIBLE: the text is hidden but keeps its space in the layout. The last
            // written time stays in it.
            i = 4;
        }
        textView.setVisibility(i);
        return Unit.INSTANCE;
    }
}
