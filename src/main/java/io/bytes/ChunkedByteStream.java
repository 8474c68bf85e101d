/*
 * Base for an output stream that keeps its bytes in a list of arrays instead of one array that is
 * copied whenever it grows. size counts the bytes written so far and blockStart is the stream
 * offset of currentBlock's first byte, so the next write position inside currentBlock is size -
 * blockStart. Subclasses call addBlock once that position reaches the block's length. close does
 * nothing, and toString decodes toByteArray with the platform default charset.
 */
package io.bytes;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public abstract class ChunkedByteStream extends OutputStream {

    public final ArrayList<byte[]> blocks = new ArrayList<>();

    public byte[] currentBlock;
    public int size;
    public int blockStart;
    public int blockIndex;

    // Moves on to the next block: a kept one if there is one, else a new one at least twice as large.
    public final void addBlock(int minSize) {
        if (this.blockIndex < this.blocks.size() - 1) {
            this.blockStart += this.currentBlock.length;
            ++this.blockIndex;
            this.currentBlock = this.blocks.get(this.blockIndex);
        } else {
            int newSize;
            if (this.currentBlock == null) {
                newSize = minSize;
                this.blockStart = 0;
            } else {
                // Example: a full 1024-byte block at blockStart 0 and minSize 1025 give max(2048,
                // 1025) = 2048 bytes.
                newSize = Math.max(this.currentBlock.length << 1, minSize - this.blockStart);
                this.blockStart += this.currentBlock.length;
            }

            ++this.blockIndex;
            this.currentBlock = new byte[newSize];
            this.blocks.add(this.currentBlock);
        }

    }

    public abstract byte[] toByteArray();

    @Override
    public final void close() {
    }

    @Override
    @Deprecated
    public final String toString() {
        return new String(this.toByteArray(), Charset.defaultCharset());
    }
}
