package app.ui.mydata;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

public final class ProgressObserver extends bd.m_2 implements ad.l_2 {
    public final EditInvoiceDataFragment this$0;

    public ProgressObserver(EditInvoiceDataFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    /**
     * Only Boolean.TRUE selects SUCCESS; false and null both select FAIL. A non-Boolean value
     * throws on the cast. Either way f1 is called on any sheet held in dataFormatter before the
     * new progress sheet is created. Both sheets use one tag and differ in their hide callback.
     */
    @Override
    public final Object invoke(Object it) {
        if (bd.l_2.a((Boolean) it, Boolean.TRUE)) {
            com.google.android.material.bottomsheet.c_2 openSheet = this.this$0.dataFormatter;
            if (openSheet != null) {
                openSheet.f1();
            }

            CymeRenFragment cymeRen2 = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, null, null, ProgressState.SUCCESS, null, null, null, 0L, null, 1019);
            cymeRen2.e1(this.this$0.g0(), "BottomCymeRen");
            cymeRen2.onHideCallback = new RetryAction(this.this$0);
        } else {
            com.google.android.material.bottomsheet.c_2 openSheet2 = this.this$0.dataFormatter;
            if (openSheet2 != null) {
                openSheet2.f1();
            }
            CymeRenFragment cymeRen4 = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, null, null, ProgressState.FAIL, null, null, null, 0L, null, 1019);
            cymeRen4.e1(this.this$0.g0(), "BottomCymeRen");
            cymeRen4.onHideCallback = new RetryAction2(this.this$0);
        }
        return pc.j_2.a;
    }
}
