package app.network.converters;


import da.c_2;

import app.events.d1_2;
import app.events.v_2;
import app.events.w_2;
import app.events.x_2;
import app.events.y_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.Converter;

import okhttp3.ResponseBody;

/** Converts strings, primitives and their boxed types to and from plain text bodies. */
public final class ScalarConverterFactory extends Converter.Factory {
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only exact matches count: subclasses and parameterized types fall through to null, which
        // declines the type.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return PlainTextConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofitConfig) {
        // Response side: each primitive and its wrapper class share one converter; any other type
        // returns null.
        if (type == String.class) {
            return c_2.t;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return c2.b_2.D;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return d1_2.r;
        }
        if (type == Character.class || type == Character.TYPE) {
            return v_2.r;
        }
        if (type == Double.class || type == Double.TYPE) {
            return w_2.x;
        }
        if (type == Float.class || type == Float.TYPE) {
            return s0_2.r;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return x_2.s;
        }
        if (type == Long.class || type == Long.TYPE) {
            return n5.a_2.u;
        }
        if (type == Short.class || type == Short.TYPE) {
            return y_2.s;
        }
        return null;
    }
}
