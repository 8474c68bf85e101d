package app.network.converters;

import app.retrofit.ext.f_2;

import xd.c0_2;
import xd.u_2;

public final class PlainTextConverter<T> implements f_2 {
    public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();
    public static final u_2 PLAIN_TEXT_MEDIA_TYPE;

    @Override
    public final Object b(Object obj) {
        // Any value is sent as its String.valueOf text, so null becomes "null", in a UTF-8
        // text/plain body.
        return c0_2.a_2.a(String.valueOf(obj), PLAIN_TEXT_MEDIA_TYPE);
    }

    static {
        u_2.f.getClass();
        PLAIN_TEXT_MEDIA_TYPE = u_2.a_2.a("text/plain; charset=UTF-8");
    }
}
