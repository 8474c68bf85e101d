/*
 * The four visibility levels that ReflectCallable.getVisibility returns.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
