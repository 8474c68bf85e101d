package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class BlikCodeSubmitListener extends Lambda implements Function1 {
    public final BlikDialogFragment this$0;

    public BlikCodeSubmitListener(BlikDialogFragment blikDialogFragment) {
        super(1);
        this.this$0 = blikDialogFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String blikCode = (String) obj;
        // The submitted code must be non-null.
        Intrinsics.checkNotNullParameter(blikCode, "blikCode");
        // Set before onCodeReady runs, so the view model already marks the code as submitted
        // during that call. dismiss runs last.
        this.this$0.getBlikViewModel().pending = true;
        BlikDialogFragment blikDialogFragment = this.this$0;
        blikDialogFragment.blikListener.onCodeReady(blikCode);
        blikDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
