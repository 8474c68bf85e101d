/*
 * Okio Sink in which every method executes throw null, so any write, flush, close or timeout call
 * raises a NullPointerException.
 */
package stubs;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class StubSink implements Sink {

    @Override
    public final void write(Buffer source, long byteCount) {
        throw null;
    }

    @Override
    public final void flush() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final Timeout timeout() {
        throw null;
    }
}
