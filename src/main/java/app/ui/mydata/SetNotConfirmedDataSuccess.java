package app.ui.mydata;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel$setNotConfirmedData$2", f = "EditPersonalDataFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataSuccess extends vc.h_2 implements ad.p_2 {
    public final EditPersonalDataFragmentViewModel this$0;

    public SetNotConfirmedDataSuccess(EditPersonalDataFragmentViewModel $receiver, tc.d_2<? super SetNotConfirmedDataSuccess> $completion) {
        super(2, (tc.d_2) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
        return (tc.d_2<pc.j_2>) (tc.d_2) new SetNotConfirmedDataSuccess(this.this$0, (tc.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetNotConfirmedDataSuccess) (Object) create((xd.e0_2) p1, (tc.d_2) p2)).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g6.w0_2.L(obj);
        // The message text is null for success. Only the error path fills it in.
        this.this$0.result.l(new ConsumableValue<>(new ActionMessage<>(EditPersonalDataFragmentViewModel.OperationStatus.SUCCESS, null)));
        return pc.j_2.a;
    }
}
