/*
 * Keeps the values of a paused date and time selection in BuyFragment between resumptions: the
 * fragment, the time picker builder, two strings, a Long and an int, plus the step label and the
 * last result.
 */
package app.sale.buy;

import app.coroutine.context.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.coroutine.internal.DebugMetadata;
import app.ui.datetimepicker.OffsetTimePickerFragment;

// Suspension state of BuyFragment.showDateTimePicker.
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyFragment", f = "BuyFragment.kt", l = {919}, m = "pickDateTime")
public final class PickDateTimeContinuation extends ContinuationImpl {
    public BuyFragment L$0;
    public OffsetTimePickerFragment.Builder L$1;
    public String L$2;
    public String L$3;
    public Long L$4;
    public int I$0;
    public Object result;
    public int label;
    public final BuyFragment this$0;

    public PickDateTimeContinuation(BuyFragment $receiver, Continuation<? super PickDateTimeContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed result, sets the sign bit of label and calls showDateTimePicker again
        // with this object, so that method goes on from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return BuyFragment.showDateTimePicker(this.this$0, this);
    }
}
