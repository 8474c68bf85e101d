/*
 * Shared one-argument callback that does nothing beyond checking its argument.
 * EditPhoneNumberFragment uses INSTANCE as its default dismiss callback.
 */
package app.ui.mydata;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpDialogAction extends Lambda implements Function1 {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object dialogFragment) {
        // A null argument throws at this check, and a non-Fragment argument throws
        // ClassCastException on the cast.
        Intrinsics.checkNotNullParameter((Fragment) dialogFragment, "it");
        return Unit.INSTANCE;
    }
}
