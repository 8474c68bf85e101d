package testsupport;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.inject.Provider;

import di.AppComponent;

/**
 * The servers' edge of the app's component, faked: every provider of the component that hands out
 * a Retrofit interface (the SpoApi* clients and the other servers' APIs) gives a proxy that answers
 * a call with what the test registered for "Interface.method" (the call's arguments in, the
 * method's return value out; a suspend call's answer is its result). A call with no answer
 * registered throws, as a server that can't be reached does.
 */
public final class FakeServers {
    private static final Map<String, Function<Object[], Object>> answers = new ConcurrentHashMap<>();

    private FakeServers() {
    }

    /** Answers every call of {@code api}'s {@code method}, e.g. answer(SpoApiCli.class, "clientconsents", args -> ...). */
    public static void answer(Class<?> api, String method, Function<Object[], Object> answer) {
        answers.put(api.getSimpleName() + "." + method, answer);
    }

    /** Forgets every answer: the test Application calls it as it is created, before the test sets its own. */
    static void clear() {
        answers.clear();
    }

    static AppComponent install(AppComponent component) {
        try {
            for (Field field : AppComponent.class.getFields()) {
                Class<?> api = servedType(field);
                if (api != null) {
                    Object fake = Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                            (proxy, method, args) -> call(api, proxy, method, args));
                    field.set(component, (Provider<Object>) () -> fake);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return component;
    }

    private static Object call(Class<?> api, Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return api.getSimpleName();
            }
        }
        Function<Object[], Object> answer = answers.get(api.getSimpleName() + "." + method.getName());
        if (answer == null) {
            throw new IllegalStateException("No server answer for " + api.getSimpleName() + "." + method.getName());
        }
        return answer.apply(args);
    }

    /** The Retrofit interface that a Provider field of the component hands out, or null. */
    private static Class<?> servedType(Field field) {
        if (field.getType() != Provider.class || !(field.getGenericType() instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        if (!(arg instanceof Class) || !((Class<?>) arg).isInterface()) {
            return null;
        }
        for (Method method : ((Class<?>) arg).getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation.annotationType().getName().startsWith("retrofit2.http.")) {
                    return (Class<?>) arg;
                }
            }
        }
        return null;
    }
}
