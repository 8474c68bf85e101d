package app.crypto2;

import ff.b_2;

public final class ChainedBytes implements b_2 {
    public byte[] data;
    public b_2 inner;

    public ChainedBytes(CopiedBytes inner, byte[] bytes) {
        var data = new byte[bytes.length];
        System.arraycopy(bytes, 0, data, 0, data.length);
        this.data = data;
        this.inner = inner;
    }
}
