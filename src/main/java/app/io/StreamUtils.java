/*
 * Reads an InputStream to the end, either as a byte array or decoded to a String, and rethrows any
 * failure unchanged through sneakyThrow without checked-exception declarations. readToString
 * decodes through a per-thread reusable char buffer and uses the platform default charset when
 * none is given. readAllBytes copies in 8192-byte chunks into an in-memory byte stream.
 */
package app.io;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Objects;

import callback.IndexedCallback;

import io.bytes.StringBuilderWriter;
import io.bytes.LimitedOutputStream;
import io.bytes.GrowableByteStream;

import stream.OutputStreamGetter;

public final class StreamUtils {

    public static final byte[] EMPTY_BYTES = {};

    /**
     * One 8192-char array per thread from BufferSupplier(1), reused by every readToString call on
     * that thread; only the first readLength chars of each fill are written out, so leftovers from
     * earlier calls never reach the result.
     */
    public static final ThreadLocal<char[]> CHAR_BUFFER;

    static {
        final char separatorChar = File.separatorChar;
        System.lineSeparator();
        ThreadLocal.withInitial(new BufferSupplier(0));
        CHAR_BUFFER = ThreadLocal.withInitial(new BufferSupplier(1));
    }

    /**
     * A null charset falls back to Charset.defaultCharset().
     */
    private static Charset getCharset(final Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }

    public static byte[] readAllBytes(final InputStream inputStream) {
        try {
            final GrowableByteStream byteStream = new GrowableByteStream();
            try (final LimitedOutputStream outputStream = new LimitedOutputStream(new IndexedCallback(15), new OutputStreamGetter(27, byteStream))) {
                final byte[] buffer = new byte[8192];
                Objects.requireNonNull(inputStream, "inputStream");
                int readLength;
                // read returns -1 only at end of stream; a 20000-byte stream arrives as 8192, 8192
                // and 3616 bytes.
                while (-1 != (readLength = inputStream.read(buffer))) {
                    outputStream.write(buffer, 0, readLength);
                }
                // This value is computed before the try-with-resources closes outputStream.
                return byteStream.toByteArray();
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public static String readToString(final InputStream inputStream, final Charset charset) {

        try {
            final StringBuilderWriter stringBuilderWriter = new StringBuilderWriter();

            // Reading VALUE forces CharsetRegistry's static initializer to run first.
            final int charsetsReady = CharsetRegistry.VALUE;
            final Charset charsetToUse = getCharset(charset);
            final Reader reader = new InputStreamReader(inputStream, charsetToUse);
            final char[] buffer = CHAR_BUFFER.get();

            int readLength;
            while (-1 != (readLength = reader.read(buffer))) {
                stringBuilderWriter.write(buffer, 0, readLength);
            }

            return stringBuilderWriter.toString();

        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and the
        // compiler treats that path as ending; it never returns normally.
        throw (T) thrown;
    }

}
