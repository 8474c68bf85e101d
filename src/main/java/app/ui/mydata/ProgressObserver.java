package app.ui.mydata;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressObserver extends Lambda implements Function1 {
    public final EditInvoiceDataFragment this$0;

    public ProgressObserver(EditInvoiceDataFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    /**
     * Only Boolean.TRUE selects SUCCESS; false and null both select FAIL. A non-Boolean value
     * throws on the cast. Either way dismiss is called on any sheet held in dataFormatter before the
     * new progress sheet is created. Both sheets use one tag and differ in their hide callback.
     */
    @Override
    public final Object invoke(Object it) {
        if (Intrinsics.areEqual((Boolean) it, Boolean.TRUE)) {
            BottomSheetDialogFragment openSheet = this.this$0.dataFormatter;
            if (openSheet != null) {
                openSheet.dismiss();
            }

            CymeRenFragment cymeRen2 = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null, null, ProgressState.SUCCESS, null, null, null, 0L, null, 1019);
            cymeRen2.show(this.this$0.getParentFragmentManager(), "BottomCymeRen");
            cymeRen2.onHideCallback = new SuccessSheetHideAction(this.this$0);
        } else {
            BottomSheetDialogFragment openSheet2 = this.this$0.dataFormatter;
            if (openSheet2 != null) {
                openSheet2.dismiss();
            }
            CymeRenFragment cymeRen4 = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null, null, ProgressState.FAIL, null, null, null, 0L, null, 1019);
            cymeRen4.show(this.this$0.getParentFragmentManager(), "BottomCymeRen");
            cymeRen4.onHideCallback = new FailureSheetHideAction(this.this$0);
        }
        return Unit.INSTANCE;
    }
}
