/*
 * Joins KClassifier and KAnnotatedElement under one generic type, adding no members.
 */
package app.reflect;

public interface ReflectTyped<T> extends kotlin.reflect.KClassifier, kotlin.reflect.KAnnotatedElement {}
