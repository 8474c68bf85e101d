package json;

import com.google.gson.Gson;

/**
 * Maps JSON text onto a class with Gson. Malformed JSON throws com.google.gson.JsonSyntaxException;
 * empty text gives null.
 */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
