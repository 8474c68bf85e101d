package app.mydata;

import ad.q_2;

import app.events.w0_2;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel$setNotConfirmedData$3", f = "MyDataViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataErrorHandler extends vc.h_2 implements q_2 {
    public final MyDataViewModel.LoadUserDataCallback listener;

    public SetNotConfirmedDataErrorHandler(MyDataViewModel.LoadUserDataCallback listener, tc.d_2<? super SetNotConfirmedDataErrorHandler> completion) {
        super(3, (tc.d_2) completion);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object completion) {
        nd.g_2 collector = (nd.g_2) flowCollector;
        Throwable error = (Throwable) throwable;
        tc.d_2 continuation = (tc.d_2) completion;
        // The collector and the throwable are not used. A fresh instance runs each time, so the
        // listener is notified for every error.
        return new SetNotConfirmedDataErrorHandler(listener, continuation).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        // Every upstream error becomes one onError() call; the error itself is not passed on.
        listener.onError();
        return pc.j_2.a;
    }
}
