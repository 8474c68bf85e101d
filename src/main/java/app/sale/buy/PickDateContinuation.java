/*
 * Carries the paused state of BuyFragment's date picking: the saved fragment, date, picker builder
 * and long value, plus the step label and the last result. On resume it records the result and
 * re-enters showDatePicker with itself as the continuation.
 */
package app.sale.buy;

import app.coroutine.context.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.coroutine.internal.DebugMetadata;
import app.datepicker.WarsawDatePickerFragment;

import java.time.OffsetDateTime;

// Suspension state of BuyFragment.showDatePicker.
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyFragment", f = "BuyFragment.kt", l = {934}, m = "pickDate")
public final class PickDateContinuation extends ContinuationImpl {
    public BuyFragment L$0;
    public OffsetDateTime L$1;
    public WarsawDatePickerFragment.Builder L$2;
    public long J$0;
    public Object result;
    public int label;
    public final BuyFragment this$0;

    public PickDateContinuation(BuyFragment $receiver, Continuation<? super PickDateContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, and the lower bits that record the step
        // are left as they are.
        this.label |= Integer.MIN_VALUE;
        return BuyFragment.showDatePicker(this.this$0, this);
    }
}
