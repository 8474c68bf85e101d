package app.filter2;

import androidx.lifecycle.MutableLiveData;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

public final class FilterState {

    public enum FilterEvent {
        ON_CHANGE,
        ;
    }

    /**
     * Its type allows only FilterEvent values, and ON_CHANGE is the only constant.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<FilterEvent>>> results = new MutableLiveData<>();

}
