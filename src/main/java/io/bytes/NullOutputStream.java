/*
 * Output stream that discards every byte; INSTANCE is a shared instance, and all three write
 * overloads ignore their arguments, null arrays and any ranges included.
 */
package io.bytes;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    @Deprecated
    public NullOutputStream() {
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] b) {
    }

    @Override
    public final void write(byte[] b, int off, int len) {
    }
}
