package app.mydata;

import ad.p_2;

import app.events.w0_2;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

import xd.e0_2;

/**
 * Suspend block; the empty label list means it has no suspension points and finishes in one step.
 */
@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel$setNotConfirmedData$2", f = "MyDataViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataAction extends vc.h_2 implements p_2 {
    public final MyDataViewModel model;
    public final MyDataViewModel.LoadUserDataCallback data;

    public SetNotConfirmedDataAction(tc.d_2 completion,
                                     MyDataViewModel.LoadUserDataCallback data,
                                     MyDataViewModel model) {
        super(2, completion);
        this.model = model;
        this.data = data;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
        MyDataViewModel model = this.model;
        // Each invocation builds a fresh copy bound to its own completion, so runs never share
        // state.
        return (tc.d_2<pc.j_2>) (tc.d_2) new SetNotConfirmedDataAction(completion, data, model);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetNotConfirmedDataAction) (Object) create((e0_2) value, (tc.d_2) completion)).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        // Reloads user data with the received callback, then returns pc.j_2.a.
        model.loadUserData(data);
        return pc.j_2.a;
    }
}
