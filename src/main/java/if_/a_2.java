/*
 * Buffers input for a block cipher and applies PKCS#7 padding at the end. Method b feeds bytes
 * through the cipher. Method a finishes the message: it pads and encrypts the held bytes when the
 * c flag is true, or decrypts the last block and strips its padding when the flag is false. Field
 * a holds one block, field b counts the bytes in it, and c() clears both and resets the cipher.
 * Call b any number of times, then a once; a always clears afterwards.
 */
package if_;

import org.bouncycastle.crypto.DataLengthException;

import org.bouncycastle.crypto.paddings.PKCS7Padding;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

public final class a_2 {
    public boolean c;
    public BlockCipher d;
    public PKCS7Padding e;
    public byte[] a;
    public int b;

    public a_2(BlockCipher blockCipherEngine) {
        PKCS7Padding paddingScheme = new PKCS7Padding();
        this.d = blockCipherEngine;
        this.e = paddingScheme;
        this.a = new byte[blockCipherEngine.getBlockSize()];
        this.b = 0;
    }

    public final void a(byte[] out, int outOff) throws InvalidCipherTextException {
        int blockSize = this.d.getBlockSize();
        // A full buffer must go out as its own block before the padding block, so the output then
        // needs room for two blocks.
        if (this.c) {
            int processBlock;
            if (this.b == blockSize) {
                if (blockSize * 2 + outOff > out.length) {
                    c();
                    throw new OutputLengthException("output buffer too short");
                }
                processBlock = this.d.processBlock(this.a, 0, out, outOff);
                this.b = 0;
            } else {
                processBlock = 0;
            }
            // PKCS#7: fill the rest of the block with the pad length
            byte[] bArr = this.a;
            int i = this.b;
            // The pad value is the free space: 5 held bytes in 16 give eleven bytes of 11, and an
            // empty buffer gives a whole block of 16s.
            byte length = (byte) (bArr.length - i);
            for (int i2 = i; i2 < bArr.length; i2++) {
                bArr[i2] = length;
            }
            this.d.processBlock(this.a, 0, out, outOff + processBlock);
            c();
        } else {
            if (this.b != blockSize) {
                c();
                throw new DataLengthException("last block incomplete in decryption");
            }

            byte[] bArr2 = this.a;
            int processBlock2 = this.d.processBlock(bArr2, 0, bArr2, 0);
            this.b = 0;
            try {
                // constant-time PKCS#7 pad check
                byte[] bArr3 = this.a;
                int length2 = (bArr3[bArr3.length - 1] & 255);
                byte b = (byte) length2;
                // A pad length of 0 or larger than the block is invalid; e.g. a last byte of 4
                // needs four bytes of 4 and copies 12 bytes out.
                int z3 = (length2 > bArr3.length ? 1 : 0) | (length2 == 0 ? 1 : 0);
                for (int i3 = 0; i3 < bArr3.length; i3++) {
                    z3 |= (bArr3.length - i3 <= length2 ? 1 : 0) & (bArr3[i3] != b ? 1 : 0);
                }
                if (z3 != 0) {
                    throw new InvalidCipherTextException();
                } else {
                    System.arraycopy(this.a, 0, out, outOff, processBlock2 - length2);
                }

            } finally {
                // Clears on every path, so the decrypted block does not stay in the buffer even
                // when the padding check throws.
                c();
            }
        }
    }

    /**
     * Processes a block only once i exceeds the free space, so a full last block stays buffered
     * for a. With 16-byte blocks and an empty buffer, 40 bytes emit 32 and keep 8, while 16 bytes
     * emit nothing.
     */
    public final int b(int i, byte[] bArr, byte[] bArr2) {

        if (i < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = this.d.getBlockSize();
        // Predicts the output to check bArr2's length first: 32 bytes into an empty 16-byte buffer
        // give i2 = 0, so one block is held back and 16 bytes are expected.
        int i2 = (i + this.b) % this.a.length;
        int i3 = (i + this.b) - i2;
        if (i2 == 0) {
            i3 = Math.max(0, i3 - this.a.length);
        }
        if (i3 > 0 && i3 + 0 > bArr2.length) {
            throw new OutputLengthException("output buffer too short");
        }
        int length = this.a.length - this.b;
        int inOff = 0;
        int processed;
        if (i > length) {
            System.arraycopy(bArr, 0, this.a, this.b, length);
            processed = this.d.processBlock(this.a, 0, bArr2, 0);
            this.b = 0;
            i -= length;
            inOff = length;
            while (i > this.a.length) {
                processed += this.d.processBlock(bArr, inOff, bArr2, processed);
                i -= blockSize;
                inOff += blockSize;
            }
        } else {
            processed = 0;
        }
        System.arraycopy(bArr, inOff, this.a, this.b, i);
        this.b += i;
        return processed;
    }

    public final void c() {
        for (int i = 0; i < this.a.length; i++) {
            this.a[i] = 0;
        }
        this.b = 0;
        this.d.reset();
    }

}
