package app.sale;

import java.util.List;

/**
 * Builds the IN (...) lists of the filtered sale queries: one "?" per element, comma separated,
 * followed by the SQL text that comes after the list.
 */
public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    /**
     * Appends a placeholder for each element of items and then suffix, and returns the number of
     * placeholders written, which is the number of arguments the caller binds for this list.
     */
    public static int append(List<?> items, StringBuilder builder, String suffix) {
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append("?");
        }
        builder.append(suffix);
        return count;
    }
}
