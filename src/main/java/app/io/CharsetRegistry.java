/*
 * Class-initialization hook whose static block builds a case-insensitive sorted map from standard
 * charset names, such as "UTF-8" and "ISO-8859-1", to the six StandardCharsets constants.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public final class CharsetRegistry {

    /**
     * Always 0. Because it is assigned in the static block rather than as a constant, reading it,
     * as StreamUtils.readToString does, forces this class's static initializer to run first.
     */
    public static final int VALUE;

    static {
        VALUE = 0;
        // CASE_INSENSITIVE_ORDER makes "utf-8" and "UTF-8" the same key.
        final SortedMap<String, Charset> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        map.put(StandardCharsets.ISO_8859_1.name(), StandardCharsets.ISO_8859_1);
        map.put(StandardCharsets.US_ASCII.name(), StandardCharsets.US_ASCII);
        map.put(StandardCharsets.UTF_16.name(), StandardCharsets.UTF_16);
        map.put(StandardCharsets.UTF_16BE.name(), StandardCharsets.UTF_16BE);
        map.put(StandardCharsets.UTF_16LE.name(), StandardCharsets.UTF_16LE);
        map.put(StandardCharsets.UTF_8.name(), StandardCharsets.UTF_8);
        Collections.unmodifiableSortedMap(map);
        final Charset isoLatin1 = StandardCharsets.ISO_8859_1;
        final Charset usAscii = StandardCharsets.US_ASCII;
        final Charset utf16 = StandardCharsets.UTF_16;
        final Charset utf16Be = StandardCharsets.UTF_16BE;
        final Charset utf16Le = StandardCharsets.UTF_16LE;
        final Charset utf8 = StandardCharsets.UTF_8;
    }

}
