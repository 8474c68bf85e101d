/*
 * Zero-argument producer that returns the fragment it was built with. EditPhoneNumberFragment
 * hands it to both its view-model store producer and its factory producer.
 */
package app.ui.mydata;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModel;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModel;
    }
}
