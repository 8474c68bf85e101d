package app.filter2;

import androidx.lifecycle.b0_2;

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
    public final b0_2<ConsumableValue<ActionMessage<FilterEvent>>> results = new b0_2<>();

}
