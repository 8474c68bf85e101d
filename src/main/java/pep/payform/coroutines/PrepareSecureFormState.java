/*
 * Holds the suspended state of the view model's prepareSecureForm. When resumed, it stores the
 * result, sets the top bit of labelBits and calls startTransaction with itself as the
 * continuation.
 */
package pep.payform.coroutines;

import java.util.ArrayList;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel",
    f = "PePPayFormViewModel.kt",
    l = {244},
    m = "prepareSecureForm")
public final class PrepareSecureFormState extends ContinuationImpl {
    public PePPayFormViewModel viewModel;
    public Object result;
    public int labelBits;

    public final PePPayFormViewModel model;
    public ArrayList params;
    public Integer amount;
    public String reference;
    public String url;

    public PrepareSecureFormState(
            PePPayFormViewModel viewModel,
            Continuation<? super PrepareSecureFormState> completion) {
        super((Continuation) completion);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the lower bits, so 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        // Returns whatever startTransaction returns. This object is passed as its continuation,
        // and it carries result and labelBits.
        return this.model.startTransaction(
                null, null, null, false, this);
    }
}
