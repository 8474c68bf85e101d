/*
 * Returns the fragment it was built with. StoreProducer and FactoryProducer call it to get the
 * owner of the view model store and default factory.
 */
package app.ui.mydata;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwner extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentOwner(Fragment $receiver) {
        super(0);
        $this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        return $this_viewModels;
    }
}
