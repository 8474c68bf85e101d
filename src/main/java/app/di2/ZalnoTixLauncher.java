/*
 * Starts ZalnoTixActivity by building an explicit intent on the given context, setting its flags
 * and calling startActivity. It returns Unit, so Kotlin callers can treat it as a function run for
 * its side effect.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;

/**
 * Stateless Function1 that starts ZalnoTixActivity from the given context; one shared
 * INSTANCE serves all callers.
 */
public final class ZalnoTixLauncher extends Lambda implements Function1 {
    public static final ZalnoTixLauncher INSTANCE = new ZalnoTixLauncher();

    public ZalnoTixLauncher() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context throws here, before any Intent is made; setFlags then replaces the
        // intent's flags rather than adding to them.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intent intent = new Intent(context, ZalnoTixActivity.class);
        intent.setFlags(67108864);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
