/*
 * Single shared Retrofit converter that turns any value into a text/plain UTF-8 request body
 * holding String.valueOf of it, so a null value becomes the text "null".
 */
package app.network.converters;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class PlainTextConverter<T> implements Converter {
    public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();
    public static final MediaType PLAIN_TEXT_MEDIA_TYPE;

    @Override
    public final Object convert(Object obj) {
        return RequestBody.create(String.valueOf(obj), PLAIN_TEXT_MEDIA_TYPE);
    }

    static {
        MediaType.Companion.getClass();
        PLAIN_TEXT_MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");
    }
}
