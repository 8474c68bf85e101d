/*
 * Retrofit asks this factory about each declared type: a non-null converter claims the type, and
 * null lets the next registered factory try. Matching is by exact Class identity against String,
 * the eight primitive types and their boxed types.
 */
package app.network.converters;




import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.Converter;

import okhttp3.ResponseBody;

/** Converts strings, primitives and their boxed types to and from plain text bodies. */
public final class ScalarConverterFactory extends Converter.Factory {
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every accepted request type shares PlainTextConverter.INSTANCE, and annotations are
        // ignored. A List<String> or CharSequence parameter is identical to none of the listed
        // classes, so it falls through to null.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return PlainTextConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofitConfig) {
        // Each response type gets its own converter from ScalarResponseConverters, and each
        // primitive shares the converter of its boxed type; for example, both int and Integer map
        // to INTEGER.
        if (type == String.class) {
            return ScalarResponseConverters.STRING;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return ScalarResponseConverters.BOOLEAN;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ScalarResponseConverters.BYTE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return ScalarResponseConverters.CHARACTER;
        }
        if (type == Double.class || type == Double.TYPE) {
            return ScalarResponseConverters.DOUBLE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return ScalarResponseConverters.FLOAT;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return ScalarResponseConverters.INTEGER;
        }
        if (type == Long.class || type == Long.TYPE) {
            return ScalarResponseConverters.LONG;
        }
        if (type == Short.class || type == Short.TYPE) {
            return ScalarResponseConverters.SHORT;
        }
        // Unmatched types, including Void and parameterized types, yield null so that another
        // factory can handle them.
        return null;
    }
}
