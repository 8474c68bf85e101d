/*
 * Reads header lines from an okio source up to the first empty line and builds okhttp Headers from
 * them. Each line's length is subtracted from limit, and readUtf8LineStrict rejects a line longer
 * than what remains. Because limit is a field, this budget caps the total across all readHeaders
 * calls on one reader.
 */
package headers;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.internal.Internal;


import java.io.EOFException;
import java.io.IOException;

import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    public long limit = 262144;

    public HeaderReader(BufferedSource source) {
        this.source = source;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String lineHeader = source.readUtf8LineStrict(limit);
            limit -= lineHeader.length();
            if (lineHeader.length() == 0) {
                return builder.build();
            }
            // Searching from index 1 keeps a leading colon in the name, so ":path:/a" splits into
            // ":path" and "/a".
            int index = lineHeader.indexOf(':', 1);
            if (index != -1) {
                String name = lineHeader.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                String value = lineHeader.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                builder.addUnsafeNonAscii(name, value);
            } else if (lineHeader.charAt(0) == ':') {
                lineHeader = lineHeader.substring(1);
                Intrinsics.checkNotNullExpressionValue(lineHeader, "(this as java.lang.String).substring(startIndex)");
                Internal.addHeaderLenient(builder, "", lineHeader);
            } else {
                Internal.addHeaderLenient(builder, "", lineHeader);
            }
        }
    }
}
