/*
 * Shared Kotlin predicate that returns true only when the client string equals "skup" exactly.
 * Case matters, so "Skup" gives false, and a null argument throws.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsSkupClient extends Lambda implements Function1 {
    public static final IsSkupClient INSTANCE = new IsSkupClient();

    public IsSkupClient() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String client = (String) obj;
        Intrinsics.checkNotNullParameter(client, "client");
        return Intrinsics.areEqual("skup", client);
    }
}
