package app.ui.mydata;

public final class RetryAction2 extends bd.m_2 implements ad.a_2 {
    public final EditInvoiceDataFragment this$0;

    public RetryAction2(EditInvoiceDataFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    /**
     * Hide callback for the failure sheet. It only forwards to the fragment's onDismiss.
     */
    @Override
    public final Object j() {
        this.this$0.onDismiss.j();
        return pc.j_2.a;
    }
}
