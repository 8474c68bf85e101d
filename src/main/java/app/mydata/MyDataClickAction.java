package app.mydata;

import android.view.View;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

public final class MyDataClickAction extends bd.m_2 implements ad.l_2 {
    public final MyDataActivity activity;
    public final MyDataViewModel.ClientData2 callback;

    public MyDataClickAction(MyDataActivity activity, MyDataViewModel.ClientData2 callback) {
        super(1);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object view) {
        bd.l_2.f((View) view, "it");
        androidx.fragment.app.s0_2.s(e.a_2.f(activity), null, 0, new BindClientDataCoroutine(activity, callback, null), 3);
        return pc.j_2.a;
    }
}
