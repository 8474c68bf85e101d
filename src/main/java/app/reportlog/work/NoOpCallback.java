package app.reportlog.work;

import core.Unit;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;

public final class NoOpCallback extends Lambda implements Function1<String, Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(String str) {
        // A null name is rejected even though nothing else happens.
        Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }
}
