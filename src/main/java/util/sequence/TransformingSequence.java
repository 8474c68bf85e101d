/*
 * A lazy sequence that applies the transform to each source element as it is read. Each iterator
 * opens its own source iterator. The transform runs again on every pass and its results are not
 * stored. hasNext only asks the source, and remove is not supported.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;


import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformingSequence(Sequence sequence, Function1 function1) {
        this.source = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) function1;
    }

    @Override
    public final Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            public final Iterator<T> iterator = TransformingSequence.this.source.iterator();

            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            public final R next() {
                return TransformingSequence.this.transform.invoke(this.iterator.next());
            }

            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
