/*
 * A ReflectCallable for functions that adds no members.
 */
package app.reflect;

public interface ReflectFunction<V> extends ReflectCallable<V> {}
