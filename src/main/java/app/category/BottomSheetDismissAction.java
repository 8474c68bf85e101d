package app.category;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss callback for the close-account screen. It forwards to the host sheet's dismiss and does
 * nothing when no host is set.
 */
public final class BottomSheetDismissAction extends Lambda implements Function0 {
    public final ApplicationCategoryFragment fragment;

    public BottomSheetDismissAction(ApplicationCategoryFragment applicationCategoryFragment) {
        super(0);
        this.fragment = applicationCategoryFragment;
    }

    @Override
    public final Object invoke() {
        BottomSheetDialogFragment bottomSheet = this.fragment.host;
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
