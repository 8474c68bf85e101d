/*
 * Shows the string it receives as a short toast, using EditPhoneNumberFragment's context.
 */
package app.ui.mydata;

import android.widget.Toast;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToastCallback extends Lambda implements Function1 {
    public final EditPhoneNumberFragment fragment;

    public ToastCallback(EditPhoneNumberFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        String it = (String) item;
        // Duration 0 is Toast.LENGTH_SHORT. requireContext throws if the fragment is not attached.
        Toast.makeText(this.fragment.requireContext(), it, 0).show();
        return Unit.INSTANCE;
    }
}
