/*
 * Cipher parameter holding its own copy of the given bytes plus a wrapped CopiedBytes parameter,
 * for Bouncy Castle APIs.
 */
package app.crypto2;

import org.bouncycastle.crypto.CipherParameters;

public final class ChainedBytes implements CipherParameters {
    public byte[] data;
    public CipherParameters inner;

    public ChainedBytes(CopiedBytes inner, byte[] bytes) {
        var data = new byte[bytes.length];
        System.arraycopy(bytes, 0, data, 0, data.length);
        this.data = data;
        this.inner = inner;
    }
}
