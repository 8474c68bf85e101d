/*
 * Shared stateless Kotlin function that starts LockedAppActivity from the Context it receives and
 * returns Unit; a null context throws before any intent is built.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;

public final class LockedAppLauncher extends Lambda implements Function1 {

    public static final LockedAppLauncher INSTANCE = new LockedAppLauncher();

    public LockedAppLauncher() {
        super(1);
    }

    @Override
    public final Object invoke(Object block) {
        Context ctx = (Context) block;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intent intent = new Intent(ctx, LockedAppActivity.class);
        // setFlags replaces whatever flags the new intent holds rather than adding to them.
        intent.setFlags(67108864);
        ctx.startActivity(intent);
        return Unit.INSTANCE;
    }
}
