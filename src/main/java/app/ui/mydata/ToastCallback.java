package app.ui.mydata;

import android.widget.Toast;

public final class ToastCallback extends bd.m_2 implements ad.l_2 {
    public final EditPhoneNumberFragment fragment;

    public ToastCallback(EditPhoneNumberFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        String it = (String) item;
        // The 0 duration is Toast.LENGTH_SHORT. The text is shown exactly as received.
        Toast.makeText(this.fragment.P0(), it, 0).show();
        return pc.j_2.a;
    }
}
