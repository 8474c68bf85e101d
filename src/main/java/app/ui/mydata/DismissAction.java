package app.ui.mydata;

public final class DismissAction extends bd.m_2 implements ad.a_2 {
    public final EditPhoneNumberFragment this$0;

    public DismissAction(EditPhoneNumberFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    /**
     * onDismissCallback runs before f1, so the callback still sees the fragment in its current
     * state.
     */
    @Override
    public final Object j() {
        EditPhoneNumberFragment fragment = this.this$0;
        fragment.onDismissCallback.invoke(fragment);
        this.this$0.f1();
        return pc.j_2.a;
    }
}
