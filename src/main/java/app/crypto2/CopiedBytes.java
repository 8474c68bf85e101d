package app.crypto2;

import ff.b_2;

public final class CopiedBytes implements b_2 {
    public byte[] data;

    public CopiedBytes(byte[] bytes) {
        byte[] data = new byte[bytes.length];
        System.arraycopy(bytes, 0, data, 0, data.length);
        this.data = data;
    }
}
