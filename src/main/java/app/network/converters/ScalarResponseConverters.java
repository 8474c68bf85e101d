package app.network.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The plain-text response converters of converter-scalars, one for each scalar type. The library
 * keeps its converter classes package-private, so each one is taken from its factory.
 */
final class ScalarResponseConverters {
    static final Converter<ResponseBody, ?> STRING = of(String.class);
    static final Converter<ResponseBody, ?> BOOLEAN = of(Boolean.class);
    static final Converter<ResponseBody, ?> BYTE = of(Byte.class);
    static final Converter<ResponseBody, ?> CHARACTER = of(Character.class);
    static final Converter<ResponseBody, ?> DOUBLE = of(Double.class);
    static final Converter<ResponseBody, ?> FLOAT = of(Float.class);
    static final Converter<ResponseBody, ?> INTEGER = of(Integer.class);
    static final Converter<ResponseBody, ?> LONG = of(Long.class);
    static final Converter<ResponseBody, ?> SHORT = of(Short.class);

    private ScalarResponseConverters() {
    }

    // The library's factory never reads the annotations or the Retrofit instance for these types.
    private static Converter<ResponseBody, ?> of(Type type) {
        return ScalarsConverterFactory.create().responseBodyConverter(type, new Annotation[0], (Retrofit) null);
    }
}
