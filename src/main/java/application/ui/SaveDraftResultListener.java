/*
 * Result callback that the back action sets on the save-draft dialog: when the dialog reports
 * under the "SaveLorveZoFragment" key, the sheet pops its child back stack, leaving the claim
 * screen once the dialog is done.
 */
package application.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveDraftResultListener extends Lambda implements Function2 {
    public final ApplicationBottomSheet sheet;

    public SaveDraftResultListener(ApplicationBottomSheet sheet) {
        super(2);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        // Both arguments must be non-null; checkNotNullParameter throws otherwise, before the key
        // is compared.
        Intrinsics.checkNotNullParameter(str, "requestId");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Only the "SaveLorveZoFragment" request leads to getChildFragmentManager().popBackStack().
        // Other ids and the bundle
        // contents are ignored.
        if (Intrinsics.areEqual(str, "SaveLorveZoFragment")) {
            sheet.getChildFragmentManager().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
