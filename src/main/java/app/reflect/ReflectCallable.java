/*
 * Describes a callable member through Kotlin reflection types: return type, parameters,
 * visibility, modifier flags, and invocation either positionally or by a parameter map.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface ReflectCallable<R>
        extends kotlin.reflect.KAnnotatedElement {

    kotlin.reflect.KType getReturnType();

    List<Object> getTypeParameters();

    List<Object> getParameters();

    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    Visibility getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    boolean isSuspend();
}
