/*
 * Wraps an output stream with a byte count and a size check. Every write first runs checkLimit,
 * then fetches the target from streamProvider, writes to it and adds the length to written. The
 * target is looked up through streamProvider on every write, flush and close rather than kept in a
 * field. limit is fixed at Integer.MAX_VALUE, the largest length a Java byte array can have.
 */
package io.bytes;

import callback.IndexedCallback;

import java.io.IOException;
import java.io.OutputStream;

import stream.OutputStreamGetter;

import util.function.MarkerFunction;
import util.function.TransformFunction;

public final class LimitedOutputStream extends OutputStream {

    public static final int DEFAULT_FLAG;
    public final int limit;
    /**
     * A long, so written plus the next length cannot overflow before it is compared to limit.
     */
    public long written;
    /**
     * Set when the limit is first passed; later writes skip the check.
     */
    public boolean limitReached;
    public final MarkerFunction<LimitedOutputStream> config;
    public final TransformFunction<LimitedOutputStream, OutputStream> streamProvider;

    @Override
    public final void write(int value) throws IOException {
        // The check runs before writing, so when it throws, neither the target nor written
        // changes.
        this.checkLimit(1);
        OutputStream os = (OutputStream) this.streamProvider.apply(this);
        os.write(value);
        ++this.written;
    }

    @Override
    public final void write(byte[] data) throws IOException {
        this.checkLimit(data.length);
        OutputStream os = (OutputStream) this.streamProvider.apply(this);
        os.write(data);
        this.written += (long) data.length;
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        try {
            this.checkLimit(length);

            OutputStream os = (OutputStream) this.streamProvider.apply(this);
            os.write(data, offset, length);

            this.written += (long) length;
        } catch (Throwable e) {
            // This overload does not declare IOException, so any failure is rethrown unchecked.
            throw rethrow(e);
        }
    }

    public final void checkLimit(int toWrite) {
        // Example: written 2,147,483,640 plus a 10-byte write gives 2,147,483,650, which is above
        // 2,147,483,647 and triggers the check.
        if (!this.limitReached && this.written + (long) toWrite > (long) this.limit) {
            this.limitReached = true;

            // the callback's id selects what happens once the limit is passed
            switch (((IndexedCallback) this.config).id) {
                // Only id 15 throws; with any other id the write goes ahead past the limit.
                case 15: {
                    throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
                }
            }
        }

    }

    @Override
    public final void close() {
        try {
            try {
                // A flush failure is swallowed so that the target is still closed.
                this.flush();
            } catch (IOException e) {
            }

            OutputStream os = (OutputStream) this.streamProvider.apply(this);
            os.close();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void flush() throws IOException {
        OutputStream os = (OutputStream) this.streamProvider.apply(this);
        os.flush();
    }

    public LimitedOutputStream(IndexedCallback config, OutputStreamGetter streamProvider) {
        // limit is the same for every instance, whatever the arguments.
        this.limit = Integer.MAX_VALUE;

        this.config = config;
        this.streamProvider = streamProvider;
    }

    // Throws any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_FLAG = 0;
        new IndexedCallback(17);
    }
}
