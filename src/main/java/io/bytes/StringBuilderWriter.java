/*
 * Writer that collects all text in an in-memory StringBuilder, which toString returns.
 * write(String) and write(char[], int, int) skip null input, while the append methods pass
 * everything on to StringBuilder, which appends "null" for a null CharSequence. close and flush do
 * nothing, so the writer can still be written to and read after close.
 */
package io.bytes;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {

    public final StringBuilder builder = new StringBuilder();

    @Override
    public final Writer append(char c) {
        this.builder.append(c);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq) {
        this.builder.append(csq);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq, int start, int end) {
        this.builder.append(csq, start, end);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(String str) {
        if (str != null) {
            this.builder.append(str);
        }
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        if (cbuf != null) {
            this.builder.append(cbuf, off, len);
        }
    }

    @Override
    public final String toString() {
        return this.builder.toString();
    }
}
