package stubs;

import okio.Sink;

/**
 * Every method throws NullPointerException, so this sink must never be used.
 */
public final class StubSink implements Sink {

    @Override
    public final void write(long byteCount, long offset) {
        throw null;
    }

    @Override
    public final void flush() {
        throw null;
    }

    @Override
    public final void end() {
        throw null;
    }
}
