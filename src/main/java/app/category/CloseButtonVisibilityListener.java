/*
 * Receives the close-account screen's boolean toggle and shows or hides the host sheet's close
 * button to match. It does nothing when the category fragment has no host.
 */
package app.category;

import android.view.View;
import android.widget.ImageButton;

import application.ui.ApplicationBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding2.StatusBinding;

public final class CloseButtonVisibilityListener extends Lambda implements Function1 {
    public final ApplicationCategoryFragment fragment;

    public CloseButtonVisibilityListener(ApplicationCategoryFragment applicationCategoryFragment) {
        super(1);
        this.fragment = applicationCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ApplicationBottomSheet applicationBottomSheet = this.fragment.host;
        if (applicationBottomSheet != null) {
            StatusBinding statusBinding = applicationBottomSheet.binding;
            // Throws if the host's binding is null, so the host's view must still exist when the
            // toggle arrives.
            Intrinsics.checkNotNull(statusBinding);
            View imageButton = (ImageButton) statusBinding.primaryView;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.applicationIbClose");
            // true gives View.VISIBLE (0) and false gives View.GONE (8), so a hidden button also
            // takes no layout space.
            imageButton.setVisibility(booleanValue ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
