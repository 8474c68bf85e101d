/*
 * A lazy sequence that skips its first count elements and then yields the rest of the source. The
 * constructor throws on a negative count. drop adds the new count to the stored one over the same
 * source when the sum fits in an int, for example count 3 then drop 2 gives one DropSequence of 5.
 * When the sum overflows, drop wraps this sequence instead. Each call to iterator starts a new
 * pass over the source, and skipping happens on the first hasNext or next call.
 */
package util.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> source;

    public DropSequence(Sequence<? extends T> sequence, int i) {
        this.source = (Sequence<T>) sequence;
        this.count = i;
        if (!(i >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public final DropSequence drop(int i) {
        int i2 = this.count + i;
        return i2 < 0 ? new DropSequence(this, i) : new DropSequence(this.source, i2);
    }

    @Override
    public final Iterator<T> iterator() {
        // Skips the first count elements lazily before handing out the source's elements.
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> sequence) {
                this.iterator = sequence.source.iterator();
                this.left = sequence.count;
            }

            public final boolean hasNext() {
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.hasNext();
            }

            public final T next() {
                // If the source runs out while skipping, this next call falls through to the
                // source iterator's own next on an exhausted iterator.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.next();
            }

            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
