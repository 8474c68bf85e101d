package app.ui.mydata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {
    public final EditPhoneNumberFragment this$0;

    public DismissAction(EditPhoneNumberFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    /**
     * onDismissCallback runs before dismiss, so the callback still sees the fragment in its current
     * state.
     */
    @Override
    public final Object invoke() {
        EditPhoneNumberFragment fragment = this.this$0;
        fragment.onDismissCallback.invoke(fragment);
        this.this$0.dismiss();
        return Unit.INSTANCE;
    }
}
