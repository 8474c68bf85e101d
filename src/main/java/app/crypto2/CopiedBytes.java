/*
 * Bouncy Castle cipher parameter holding its own copy of the bytes, so caller changes don't reach
 * it.
 */
package app.crypto2;

import org.bouncycastle.crypto.CipherParameters;

public final class CopiedBytes implements CipherParameters {
    public byte[] data;

    public CopiedBytes(byte[] bytes) {
        byte[] data = new byte[bytes.length];
        System.arraycopy(bytes, 0, data, 0, data.length);
        this.data = data;
    }
}
