/*
 * Lets the close-account fragment show or hide the sheet's close button: invoke takes a Boolean,
 * where true gives VISIBLE and false gives GONE.
 */
package application.ui;

import android.view.View;
import android.widget.ImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseVisibilityListener extends Lambda implements Function1 {
    public final ApplicationBottomSheet sheet;

    public CloseVisibilityListener(ApplicationBottomSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails on unboxing and a non-Boolean fails on the cast; either way the
        // button is left unchanged.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ImageButton imageButton = (ImageButton) sheet.binding.primaryView;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.applicationIbClose");
        imageButton.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
