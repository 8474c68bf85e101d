package stream;

import java.io.OutputStream;

import io.bytes.LimitedOutputStream;

import util.function.TransformFunction;

/**
 * Gives a LimitedOutputStream the stream its writes go to: always the one given here. id tells
 * the getters of one caller apart.
 */
public final class OutputStreamGetter implements TransformFunction<LimitedOutputStream, OutputStream> {

    public final int id;
    public final OutputStream target;

    public OutputStreamGetter(int id, OutputStream target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public OutputStream apply(LimitedOutputStream stream) {
        return this.target;
    }
}
