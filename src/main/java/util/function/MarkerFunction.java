package util.function;

/**
 * Marker interface without members, parameterised by {@code T}.
 */
public interface MarkerFunction<T> {
}
