/*
 * Shared no-op item handler: invoke casts its argument to EmvcardsResponse.Item, rejects null
 * through checkNotNullParameter and returns Unit.INSTANCE with no other effect.
 */
package app.cardsui;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;

public final class DefaultItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DefaultItemAction INSTANCE = new DefaultItemAction();

    public DefaultItemAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter((EmvcardsResponse.Item) item, "it");
        return kotlin.Unit.INSTANCE;
    }
}
