/*
 * Receives each value of DiscountBadgeController.hasUnseenDiscounts, which
 * StartMenuFragment.onCreateView routes through a ForwardingObserver, casts it to Boolean and
 * returns Unit.INSTANCE.
 */
package app.startmenu;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StartMenuFeatureObserver extends Lambda implements Function1 {
    public final StartMenuFragment fragment;

    public StartMenuFeatureObserver(StartMenuFragment startMenuFragment0) {
        super(1);
        this.fragment = startMenuFragment0;
    }

    @Override
    public final Object invoke(Object object0) {
        StartMenuFragment startMenuFragment0 = this.fragment;
        // A null value makes this throw a NullPointerException naming "it"; a value that is not a
        // Boolean fails earlier, at the cast, with ClassCastException.
        Intrinsics.checkNotNullExpressionValue(((Boolean)object0), "it");
        ((Boolean)object0).booleanValue();
        int v = StartMenuFragment.defaultCode;
        startMenuFragment0.getClass();
        return Unit.INSTANCE;
    }
}
