package app.ui.mydata;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel$setNotConfirmedData$3", f = "EditPersonalDataFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataError extends vc.h_2 implements ad.q_2 {
    public Throwable L$0;
    public final EditPersonalDataFragmentViewModel this$0;

    public SetNotConfirmedDataError(EditPersonalDataFragmentViewModel $receiver, tc.d_2<? super SetNotConfirmedDataError> $completion) {
        super(3, (tc.d_2) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        nd.g_2 collector = (nd.g_2) p1;
        Throwable throwable = (Throwable) p2;
        tc.d_2 continuation = (tc.d_2) p3;
        SetNotConfirmedDataError setNotConfirmedDataError = new SetNotConfirmedDataError(this.this$0, continuation);
        // The error is stored on the new instance before it runs, because invokeSuspend reads it
        // from L$0.
        setNotConfirmedDataError.L$0 = throwable;
        return setNotConfirmedDataError.invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g6.w0_2.L(obj);
        Throwable error = this.L$0;
        // The log entry holds fixed text and the class name, not the error itself.
        this.this$0.getLogRepository().logError("setNotConfirmedData error", this.this$0.className);
        // String.valueOf turns a null message into the text "null", so the ERROR result always
        // carries a non-null string.
        this.this$0.result.l(new ConsumableValue<>(new ActionMessage<>(EditPersonalDataFragmentViewModel.OperationStatus.ERROR, String.valueOf(error.getMessage()))));
        return pc.j_2.a;
    }
}
