/*
 * mixHash returns (offset + value.hashCode()) * multiplier and throws on a null value;
 * concatWithInt joins prefix, number and suffix into one string.
 */
package app.util;

public final class HashUtils {
    public static int mixHash(Object value, int offset, int multiplier) {
        return (offset + value.hashCode()) * multiplier;
    }

    public static String concatWithInt(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }
}
