package util.function;

/**
 * Function that maps one argument to a result.
 *
 * @param <T> type of input argument
 * @param <R> type of resolved argument
 */
@FunctionalInterface
public interface TransformFunction<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(final T t);

}
