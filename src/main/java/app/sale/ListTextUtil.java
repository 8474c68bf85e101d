/*
 * Appends a list's size, then a suffix, to a builder and returns that size.
 */
package app.sale;

import java.util.List;

public final class ListTextUtil {
    public static int appendListSize(List<?> list, StringBuilder sb, String str) {
        int size = list.size();
        sb.append(size);
        sb.append(str);
        return size;
    }
}
