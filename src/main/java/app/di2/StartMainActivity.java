/*
 * Shared stateless Kotlin function that starts MainActivity from the Context it is given. It
 * follows the same pattern as LockedAppLauncher and ZalnoTixLauncher, with a different target
 * class.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class StartMainActivity extends Lambda implements Function1 {
    public static final StartMainActivity INSTANCE = new StartMainActivity();

    public StartMainActivity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context throws here, before the intent exists; setFlags below then replaces the
        // new intent's flags with a single value.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(67108864);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
