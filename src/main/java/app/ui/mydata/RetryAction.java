package app.ui.mydata;

public final class RetryAction extends bd.m_2 implements ad.a_2 {
    public final EditInvoiceDataFragment fragment;

    public RetryAction(EditInvoiceDataFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        // This only runs the fragment's onDismiss action.
        this.fragment.onDismiss.j();
        return pc.j_2.a;
    }
}
