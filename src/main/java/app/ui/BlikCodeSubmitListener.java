package app.ui;

import ad.Function1;

import bd.Intrinsics;
import bd.Lambda;

import pc.Unit;

public final class BlikCodeSubmitListener extends Lambda implements Function1 {
    public final BlikDialogFragment this$0;

    public BlikCodeSubmitListener(BlikDialogFragment blikDialogFragment) {
        super(1);
        this.this$0 = blikDialogFragment;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        String blikCode = (String) obj;
        // The submitted code must be non-null.
        Intrinsics.checkNotNullParameter(blikCode, "blikCode");
        // Set before onBlikCodeEntered runs, so the view model already marks the code as submitted
        // during that call. f1 runs last.
        this.this$0.getBlikViewModel().blikCodeSubmitted = true;
        BlikDialogFragment blikDialogFragment = this.this$0;
        blikDialogFragment.blikListener.onBlikCodeEntered(blikCode);
        blikDialogFragment.f1();
        return Unit.INSTANCE;
    }
}
