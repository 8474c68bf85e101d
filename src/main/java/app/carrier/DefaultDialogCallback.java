/*
 * Stateless cancel handler that only dismisses the sheet passed to it and ignores the Bundle, so
 * the single INSTANCE can serve every sheet.
 */
package app.carrier;

import android.os.Bundle;

import dialog.BottomDialogSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultDialogCallback extends Lambda<Unit> implements Function2<BottomDialogSheetFragment, Bundle, Unit> {
    public static final DefaultDialogCallback INSTANCE = new DefaultDialogCallback();

    public DefaultDialogCallback() {
        super(2);
    }

    @Override
    public final Unit invoke(BottomDialogSheetFragment bottomDialogSheetFragment, Bundle bundle) {
        // Throws if the sheet argument is null.
        Intrinsics.checkNotNullParameter(bottomDialogSheetFragment, "dialog");
        bottomDialogSheetFragment.dismiss();
        return Unit.INSTANCE;
    }
}
