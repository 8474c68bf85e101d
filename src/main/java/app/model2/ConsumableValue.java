package app.model2;

/**
 * Holds a value together with a flag telling whether it was already consumed.
 * @param <T> type of value
 */
public final class ConsumableValue<T> {
    public final T value;
    /**
     * Starts false and can be changed; value itself never changes.
     */
    public boolean consumed;

    public ConsumableValue(T value) {
        this.value = value;
    }
}
