package app.filter2;

import androidx.lifecycle.MutableLiveData;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

public final class FilterState {

    public enum FilterEvent {
        ON_CHANGE,
        /** New filters were chosen for an offer list (data: the DataFilters). */
        SET_FILTERS,
        ;
    }

    /**
     * Its type allows only FilterEvent values (ON_CHANGE or SET_FILTERS).
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<FilterEvent>>> results = new MutableLiveData<>();

}
