/*
 * In-memory byte sink on ChunkedByteStream: writes fill currentBlock and call addBlock when it is
 * full, so bytes already written are never copied while writing. toByteArray joins the blocks in
 * order into one array of exactly size bytes. The constructor starts with a 1024-byte block.
 */
package io.bytes;

import app.io.StreamUtils;

public final class GrowableByteStream extends ChunkedByteStream {

    @Override
    public final void write(int b) {
        int localOffset = this.size - this.blockStart;
        // Block full: at size 1024 with one 1024-byte block, addBlock(1025) adds a 2048-byte block
        // at blockStart 1024 and the byte goes to index 0 of it.
        if (localOffset == this.currentBlock.length) {
            int currSize = this.size + 1;
            this.addBlock(currSize);

            localOffset = 0;
        }

        this.currentBlock[localOffset] = (byte) b;
        ++this.size;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        if (off >= 0 && off <= b.length && len >= 0) {
            int endIO = off + len;
            // endIO >= 0 also rejects an off + len that overflows int.
            if (endIO <= b.length && endIO >= 0) {
                if (len == 0) {
                    return;
                }

                int size = this.size + len;
                // Example: at size 1000, writing len 100 copies 24 bytes into the first 1024-byte
                // block, adds a 2048-byte block, then copies the other 76 bytes at offset 0.
                int localOffset = this.size - this.blockStart;

                int size1;
                for (int remainingToWrite = len; remainingToWrite > 0; localOffset = 0) {
                    size1 = Math.min(remainingToWrite, this.currentBlock.length - localOffset);
                    // endIO - remainingToWrite is where in b the unwritten part starts.
                    System.arraycopy(b, endIO - remainingToWrite, this.currentBlock, localOffset, size1);
                    remainingToWrite -= size1;
                    if (remainingToWrite > 0) {
                        this.addBlock(size);
                    }
                }

                // size is raised only after every chunk is copied, because addBlock inside the
                // loop computes blockStart from the blocks alone.
                this.size = size;
                return;
            }

            throw new IndexOutOfBoundsException(String.format("offset=%,d, length=%,d", off, len));
        } else {
            throw new IndexOutOfBoundsException(String.format("offset=%,d, length=%,d", off, len));
        }
    }

    @Override
    public final byte[] toByteArray() {
        // Nothing written returns the shared EMPTY_BYTES array rather than a new one.
        if (this.size == 0) {
            return StreamUtils.EMPTY_BYTES;
        } else {
            byte[] ret = new byte[this.size];
            int ptr = 0;
            int remainingToCopy = this.size;

            for (byte[] block : this.blocks) {
                int sizeToCopy = Math.min(block.length, remainingToCopy);
                System.arraycopy(block, 0, ret, ptr, sizeToCopy);
                ptr += sizeToCopy;
                remainingToCopy -= sizeToCopy;
                // Stops once size bytes are copied, so the unused tail of the last block is left
                // out.
                if (remainingToCopy == 0) {
                    break;
                }
            }

            return ret;
        }
    }

    public GrowableByteStream() {
        this.addBlock(1024);
    }
}
