/*
 * Passes each non-null list emitted by the observed LiveData to the fragment's showModels; a null
 * emission leaves the shown list unchanged.
 */
package subscription.add;

import androidx.lifecycle.Observer;

import java.util.List;

final public class ModelsObserver<T> implements Observer {
    final public AddSubscriptionFragment fragment;

    public ModelsObserver(AddSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value != null) {
            List it = (List)value;
            this.fragment.showModels(it);
        }

    }
}
