package testsupport;

import java.lang.reflect.Field;

/** Shared reflective helpers for tests: objects made without a constructor, fields set by name. */
public final class TestObjects {

    private TestObjects() {
    }

    /** An instance of {@code type} allocated through sun.misc.Unsafe, without running any constructor. */
    @SuppressWarnings("unchecked")
    public static <T> T bare(Class<T> type) throws Exception {
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        return (T) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, type);
    }

    /** As {@link #bare}, but for field initialisers: any failure is thrown as an AssertionError. */
    public static <T> T bareUnchecked(Class<T> type) {
        try {
            return bare(type);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the field {@code name} declared by the runtime class of {@code target} (not its superclasses). */
    public static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Sets the field {@code name} declared by {@code owner} (e.g. a superclass) on {@code target}. */
    public static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** As {@link #set(Object, String, Object)}, returning {@code target} so calls can be chained. */
    public static <T> T with(T target, String name, Object value) throws Exception {
        set(target, name, value);
        return target;
    }
}
