package callback;

import io.bytes.LimitedOutputStream;

import util.function.MarkerFunction;

/**
 * What a LimitedOutputStream does once its limit is passed, chosen by id: 15 makes the write fail
 * ("Cannot read more than ... into a byte array"); any other id lets the write go on.
 */
public final class IndexedCallback implements MarkerFunction<LimitedOutputStream> {

    public final int id;

    public IndexedCallback(int id) {
        this.id = id;
    }
}
